/*
 * Wraps the player from MediaPlayerSingleton behind play, pause, stop, reset, load and query
 * calls, most of which log their action. Every method except destroyMusicPlayer catches any
 * exception, logs it and prints its stack trace, so callers get no failure signal; the queries
 * then return false or 0. The player's own state rules still apply: reset, then load a source,
 * then prepareAsync, and call start only after preparation has finished.
 */
package com.zendenix.tubymp3.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.zendenix.tubymp3.data.MediaPlayerSingleton;
import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.eventmanager.MediaPlayerEventManager;

import javax.inject.Inject;

@PerSection
public class MediaPlayerHelper {

    private static final String TAG = "MediaPlayerHelper";
    /**
     * Set once in the constructor to whatever MediaPlayerSingleton.getInstance() returned, and
     * never reassigned in this class.
     */
    private MediaPlayer mMediaPlayer;


    @Inject
    public MediaPlayerHelper(Context context) {
        initialMediaPlayer();
    }

    private void initialMediaPlayer() {
        Log.d(TAG, "MediaPlayer initialized");
        mMediaPlayer = MediaPlayerSingleton.getInstance();
        // Hands the player to MediaPlayerEventManager right after it is fetched, before any
        // playback call can run.
        MediaPlayerEventManager.getInstance().setListener(mMediaPlayer);
    }

    public void playMusic() {
        try {
            Log.d(TAG, "MediaPlayer play");
            mMediaPlayer.start();
        } catch (Exception e) {
            Log.d(TAG, "MediaPlayer error.");
            e.printStackTrace();
        }
    }

    public void prepareAsyncMusic() {
        try {
            Log.d(TAG, "MediaPlayer prepare async");
            // Returns at once while preparation continues in the background, so start should wait
            // until the player reports that it is prepared.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.d(TAG, "MediaPlayer error.");
            e.printStackTrace();
        }
    }

    public void stopMusic() {
        try {
            Log.d(TAG, "MediaPlayer stop");
            mMediaPlayer.stop();
        } catch (Exception e) {
            Log.d(TAG, "MediaPlayer error.");
            e.printStackTrace();
        }
    }

    public void pauseMusic() {
        try {
            Log.d(TAG, "MediaPlayer pause");
            mMediaPlayer.pause();
        } catch (Exception e) {
            Log.d(TAG, "MediaPlayer error.");
            e.printStackTrace();
        }
    }

    public void resetMusic() {
        try {
            Log.d(TAG, "MediaPlayer reset");
            mMediaPlayer.reset();
        } catch (Exception e) {
            Log.d(TAG, "MediaPlayer error.");
            e.printStackTrace();
        }
    }

    public void loadMusic(String dataSource) {
        try {
            Log.d(TAG, "MediaPlayer data source: " + dataSource);
            // MediaPlayer accepts a data source only in its idle state, so call resetMusic first
            // when switching tracks. A failure here is swallowed and the player is left without a
            // source.
            mMediaPlayer.setDataSource(dataSource);
        } catch (Exception e) {
            Log.d(TAG, "MediaPlayer error.");
            e.printStackTrace();
        }
    }

    public boolean isPlayMusic() {
        boolean isPlaying = false;
        try {
            Log.d(TAG, "MediaPlayer isPlaying");
            isPlaying = mMediaPlayer.isPlaying();
        } catch (Exception e) {
            Log.d(TAG, "MediaPlayer error.");
            e.printStackTrace();
        }
        return isPlaying;
    }

    public double durationMusic() {
        double duration = 0;
        try {
            Log.d(TAG, "MediaPlayer duration");
            // MediaPlayer reports milliseconds as an int, widened here to double; on any failure
            // the method returns the initial 0.
            duration = mMediaPlayer.getDuration();
        } catch (Exception e) {
            Log.d(TAG, "MediaPlayer error.");
            e.printStackTrace();
        }
        return duration;
    }

    public double currentPositionMusic() {
        double currentPosition = 0;
        try {
            currentPosition = mMediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            Log.d(TAG, "MediaPlayer error.");
            e.printStackTrace();
        }
        return currentPosition;
    }

    public void destroyMusicPlayer() {
        // Unlike the other methods this has no try/catch, so any exception from onDestroy reaches
        // the caller; the mMediaPlayer field still refers to the old player afterwards.
        MediaPlayerSingleton.onDestroy();
    }
}
