/*
 * Callbacks a presenter uses to reach the track-list screen with search results, player events,
 * genre changes, deep links and download status; SoundCloudFragment implements it and registers
 * itself through setPanel.
 */
package com.zendenix.tubymp3.view.panel;

import android.media.MediaPlayer;

import com.zendenix.tubymp3.data.Track;

import java.util.List;

public interface SoundCloudFragmentPanel {

    void soundCloudSuccessCallback(List<Track> tracks);
    void soundCloudFailureCallback();

    void mediaPlayerOnCompletion(MediaPlayer mp);
    void mediaPlayerOnPrepared(MediaPlayer mp);
    void mediaPlayerOnError(MediaPlayer mp);

    void loadGenre(String genre);
    void loadGenreCategory(String category);

    void processDeepLink(String link);

    void downloadStarted();
    void downloadFailed();
    void downloadProgress(int progress);
}
