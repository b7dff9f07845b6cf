package com.zendenix.tubymp3.reciever;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zendenix.tubymp3.utils.DownloadHandler;

import java.io.IOException;

/**
 * Copies a finished download from the app's music folder into the public Downloads folder, then
 * tells the registered listener.
 */
public class DownloadBroadcastReceiver extends BroadcastReceiver {

    private static DownloadBroadcastListener downloadBroadcastListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("DownloadBroadcast", "onReceive: "+DownloadHandler.trackTitle);
        String action = intent.getAction();
        // The file name comes from the static DownloadHandler.trackTitle, so it is the title of
        // the latest downloadStream call.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)){
            try {
                DownloadHandler.copyFile(
                        DownloadHandler.getSrcDownloadedFile(context, DownloadHandler.trackTitle),
                        DownloadHandler.getDstDownloadedFile(DownloadHandler.trackTitle)
                );
                // Reached only when the copy succeeds; an IOException skips the notification.
                downloadBroadcastListener.onDownloadComplete(DownloadHandler.trackTitle);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.i("DownloadBroadcast", "ACTION_DOWNLOAD_COMPLETE: "+DownloadHandler.trackTitle);
        }
    }

    public static void setListener(DownloadBroadcastListener listener) {
        downloadBroadcastListener = listener;
    }

    public interface DownloadBroadcastListener {
        void onDownloadComplete(String fileName);
    }
}
