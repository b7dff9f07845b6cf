/*
 * Event types that wrap MediaPlayer callbacks so they can be posted as objects. Each event holds
 * the player that raised the callback. The error event also keeps the what and extra codes exactly
 * as they were passed, without any interpretation.
 */
package com.zendenix.tubymp3.event;

import android.media.MediaPlayer;

public class EventMediaPlayerController {

    public static class MediaPlayerOnPrepared {

        public MediaPlayer mp;

        public MediaPlayerOnPrepared(MediaPlayer mediaPlayer) {
            this.mp = mediaPlayer;
        }

    }

    public static class MediaPlayerOnCompletion {
        public MediaPlayer mp;

        public MediaPlayerOnCompletion(MediaPlayer mediaPlayer) {
            this.mp = mediaPlayer;
        }

    }

    public static class MediaPlayerOnError {
        public MediaPlayer mp;
        public int what;
        public int extra;

        public MediaPlayerOnError(MediaPlayer mediaPlayer, int what, int extra) {
            this.mp = mediaPlayer;
            this.what = what;
            this.extra = extra;
        }

    }

}
