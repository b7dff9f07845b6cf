/*
 * Starts an MP3 download through the system DownloadManager and provides the file helpers the
 * completion receiver uses. Run as an AsyncTask with the stream URL and the track title as its two
 * arguments, doInBackground calls downloadStream on a worker thread; that method posts a start
 * event, appends a client id query to the URL and enqueues the request. The file lands in the
 * app's external Music folder as the title plus ".mp3", getSrcDownloadedFile rebuilds that same
 * path, and copyFile puts a copy in the public Downloads folder.
 */
package com.zendenix.tubymp3.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.zendenix.tubymp3.event.EventDownloadController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.greenrobot.eventbus.EventBus;

public class DownloadHandler extends AsyncTask<String, Void, String> {

    private Context context;
    public static String trackTitle;

    public DownloadHandler(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {

    }

    public void downloadStream(String url, String trackTitle) {
        try {
            EventBus.getDefault().post(new EventDownloadController.DownloadStartedEvent());
            String STREAM_URL = url + "?client_id=YOUR_CLIENT_ID";
            // Static, so a second download replaces it; the broadcast receiver only logs it and
            // names the copied file by the finished download's own title.
            DownloadHandler.trackTitle = trackTitle;
            initDownloadManager(STREAM_URL, DownloadHandler.trackTitle);
        } catch (Exception e) {
            EventBus.getDefault().post(new EventDownloadController.DownloadFailedEvent());
        }
    }

    private void initDownloadManager(String url, String title) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setDescription(title).setTitle(title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setVisibleInDownloadsUi(true);
        // This name must match getSrcDownloadedFile, which the receiver uses to find the file
        // again by its title.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_MUSIC, title + ".mp3");

        downloadManager.enqueue(request);
    }


    public static File getSrcDownloadedFile(Context context, String fileName) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), fileName + ".mp3");
    }

    public static File getDstDownloadedFile(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName + ".mp3");
    }

    public static void copyFile(File src, File dst) throws IOException {
        // Opened before the try, so a missing source throws before anything is created at dst.
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(dst).getChannel();
            // Copies the whole source, from byte 0 for its full size, into the destination, which
            // FileOutputStream creates or truncates first.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        // Expects strings[0] as the URL and strings[1] as the title; with fewer arguments this
        // throws ArrayIndexOutOfBoundsException.
        downloadStream(strings[0], strings[1]);
        return "Executed";
    }

    @Override
    protected void onPostExecute(String result) {

    }

    @Override
    protected void onProgressUpdate(Void... values) {

    }
}
