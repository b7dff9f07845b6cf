/*
 * Turns MediaPlayer prepared, completion and error callbacks into event objects posted on the
 * default EventBus. One shared instance exists. setListener has to be called on each player before
 * that player's callbacks reach the bus. Each callback logs its name and then posts an event
 * wrapping the player.
 */
package com.zendenix.tubymp3.eventmanager;

import android.media.MediaPlayer;
import android.util.Log;

import com.zendenix.tubymp3.event.EventMediaPlayerController;

import org.greenrobot.eventbus.EventBus;

public final class MediaPlayerEventManager implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener {

    private static final String TAG = "MediaPlayerEventManager";
    private MediaPlayerEventManager() {}

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily,
     * and class initialization ensures it is created only once even when calls happen at the same
     * time.
     */
    private static class Holder {
        private static final MediaPlayerEventManager INSTANCE = new MediaPlayerEventManager();
    }

    public static MediaPlayerEventManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Replaces any completion, prepared or error listeners already set on the player, so events
     * are posted only through this manager afterwards.
     */
    public void setListener(MediaPlayer p) {
        p.setOnCompletionListener(this);
        p.setOnPreparedListener(this);
        p.setOnErrorListener(this);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onCompletion");
        EventBus.getDefault().post(new EventMediaPlayerController.MediaPlayerOnCompletion(mediaPlayer));
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d(TAG, "onError");
        EventBus.getDefault().post(new EventMediaPlayerController.MediaPlayerOnError(mediaPlayer,what,extra));
        // Returning false marks the error as unhandled, so the player then also calls
        // onCompletion, and subscribers get a completion event after the error event.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onPrepared");
        EventBus.getDefault().post(new EventMediaPlayerController.MediaPlayerOnPrepared(mediaPlayer));
    }
}
