package com.zendenix.tubymp3.data;

import android.media.MediaPlayer;

/**
 * The one MediaPlayer the app shares, made on first use; onDestroy releases it, so the next
 * getInstance makes a new one.
 */
public class MediaPlayerSingleton {

    private static MediaPlayer mediaPlayer;

    public static MediaPlayer getInstance() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    public static void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
