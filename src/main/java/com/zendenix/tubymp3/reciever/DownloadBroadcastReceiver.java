/*
 * Handles the system's download-complete broadcast: it looks up the finished download's title,
 * copies the matching .mp3 from the app's external Music folder to the public Downloads folder,
 * then tells the registered listener, or posts a failure event on the EventBus when the copy
 * throws. The listener sits in a static field set through setListener, so one listener is shared
 * by every receiver instance until it is replaced.
 */
package com.zendenix.tubymp3.reciever;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.zendenix.tubymp3.event.EventDownloadController;
import com.zendenix.tubymp3.utils.DownloadHandler;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class DownloadBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static so that the listener a screen registers is seen by whichever receiver instance the
     * system creates for a broadcast; null until setListener is called.
     */
    private static DownloadBroadcastListener downloadBroadcastListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("DownloadBroadcast", "onReceive: "+DownloadHandler.trackTitle);
        String action = intent.getAction();
        // Any other action delivered to this receiver is ignored.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)){
            // The file name is the title of the download that finished, read by its id.
            Cursor download = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(
                    new DownloadManager.Query().setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)));
            // When no row matches the id (the extra defaults to -1), title is null, and string
            // concatenation then builds both paths as "null.mp3".
            String title = download.moveToFirst() ? download.getString(download.getColumnIndex(DownloadManager.COLUMN_TITLE)) : null;
            download.close();
            try {
                DownloadHandler.copyFile(
                        DownloadHandler.getSrcDownloadedFile(context, title),
                        DownloadHandler.getDstDownloadedFile(title)
                );
                // Reached only when the copy succeeds; an IOException reports the failure instead.
                // A process started for this broadcast alone has no screen listening yet.
                if (downloadBroadcastListener != null)
                    downloadBroadcastListener.onDownloadComplete(title);
            } catch (IOException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new EventDownloadController.DownloadFailedEvent());
            }
            Log.i("DownloadBroadcast", "ACTION_DOWNLOAD_COMPLETE: "+title);
        }
    }

    public static void setListener(DownloadBroadcastListener listener) {
        downloadBroadcastListener = listener;
    }

    public interface DownloadBroadcastListener {
        void onDownloadComplete(String fileName);
    }
}
