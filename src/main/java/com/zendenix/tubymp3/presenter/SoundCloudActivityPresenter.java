/*
 * Activity-level presenter that hands playback control to MediaPlayerHelper and keyword search to
 * SoundCloudHelper, then receives results back as EventBus events. Its onEvent handlers run on the
 * main thread. They forward media player callbacks and play bar changes to the panel, while
 * SoundCloud success and genre loading toggle the panel's spinner. setPanel must run before any
 * event arrives, because every handler dereferences panel. onDestroy ties player teardown to the
 * activity's destruction.
 */
package com.zendenix.tubymp3.presenter;

import android.media.MediaPlayer;
import android.util.Log;

import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.event.EventGenreController;
import com.zendenix.tubymp3.event.EventMediaPlayerController;
import com.zendenix.tubymp3.event.EventPlayBarController;
import com.zendenix.tubymp3.event.EventSoundCloudController;
import com.zendenix.tubymp3.helper.MediaPlayerHelper;
import com.zendenix.tubymp3.helper.SoundCloudHelper;
import com.zendenix.tubymp3.presenter.base.BasePresenterWithEventbus;
import com.zendenix.tubymp3.view.activity.SoundCloudActivity;
import com.zendenix.tubymp3.view.panel.SoundCloudActivityPanel;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PerSection
public class SoundCloudActivityPresenter extends BasePresenterWithEventbus<SoundCloudActivityPanel> {

    private static final String TAG = "SoundCloudActivityPresenter";

    /**
     * Set only through setPanel and null until then.
     */
    private SoundCloudActivityPanel panel;

    private SoundCloudActivity activity;

    private MediaPlayerHelper mediaPlayerHelper;
    private SoundCloudHelper soundCloudHelper;

    @Inject
    public SoundCloudActivityPresenter(MediaPlayerHelper mediaPlayerHelper, SoundCloudHelper soundCloudHelper) {
        this.mediaPlayerHelper = mediaPlayerHelper;
        this.soundCloudHelper = soundCloudHelper;
    }

    /**
     * Base class cleanup runs first, then destroyMusic calls MediaPlayerHelper.destroyMusicPlayer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyMusic();
    }

    public void playMusic() {
        mediaPlayerHelper.playMusic();
    }

    public void pauseMusic() {
        mediaPlayerHelper.pauseMusic();
    }

    public void resetMusic() {
        mediaPlayerHelper.resetMusic();
    }

    public boolean isPlayMusic() {
        return mediaPlayerHelper.isPlayMusic();
    }

    public double durationMusic() {
        return mediaPlayerHelper.durationMusic();
    }

    public double currentPositionMusic() {
        return mediaPlayerHelper.currentPositionMusic();
    }

    public void destroyMusic() {
        mediaPlayerHelper.destroyMusicPlayer();
    }

    /**
     * Only starts the request; the list comes back later as a SoundCloudSuccessCallback, which
     * this class uses only to hide the spinner.
     */
    public void search(String keyword) {
        soundCloudHelper.search(keyword);
    }

    public void onStop() {

    }

    public void addFirebaseAuthListener() {

    }


    public void setActivity(SoundCloudActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the panel in this class's own field, the one the onEvent handlers read.
     */
    @Override
    public void setPanel(SoundCloudActivityPanel panel) {
        this.panel = panel;
    }



    /**
     * Start MediaPlayer Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaPlayerController.MediaPlayerOnCompletion event) {
        panel.mediaPlayerOnCompletion(event.mp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaPlayerController.MediaPlayerOnPrepared event) {
        panel.mediaPlayerOnPrepared(event.mp);
    }

    /**
     * Logs the name of the matching error constant for event.what, then the name of the matching
     * info constant for event.extra, all under the "Streaming Media" tag. A value that matches no
     * case logs nothing. The panel is notified after both switches, whatever the values were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaPlayerController.MediaPlayerOnError event) {
        switch (event.what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.d("Streaming Media", "MEDIA_ERROR_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.d("Streaming Media", "MEDIA_ERROR_SERVER_DIED");
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Log.d("Streaming Media", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                Log.d("Streaming Media", "MEDIA_ERROR_IO");
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                Log.d("Streaming Media", "MEDIA_ERROR_MALFORMED");
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                Log.d("Streaming Media", "MEDIA_ERROR_TIMED_OUT");
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                Log.d("Streaming Media", "MEDIA_ERROR_UNSUPPORTED");
                break;
        }
        switch (event.extra) {
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                Log.d("Streaming Media", "MEDIA_INFO_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                Log.d("Streaming Media", "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Log.d("Streaming Media", "MEDIA_INFO_VIDEO_RENDERING_START");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.d("Streaming Media", "MEDIA_INFO_BUFFERING_START");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.d("Streaming Media", "MEDIA_INFO_BUFFERING_END");
                break;
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                Log.d("Streaming Media", "MEDIA_INFO_BAD_INTERLEAVING");
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                Log.d("Streaming Media", "MEDIA_INFO_NOT_SEEKABLE");
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                Log.d("Streaming Media", "MEDIA_INFO_METADATA_UPDATE");
                break;
        }
        panel.mediaPlayerOnError(event.mp);
    }

    /**
     * End MediaPlayer Events
     */

    /**
     * Start PlayBar Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPlayBarController.PlayBarChangeTitle event) {
        // Reached for example via SoundCloudFragmentPresenter.setPlayBarTitle, then
        // PlayBarHelper.setTitle, then the default bus, so a fragment call updates this activity's
        // play bar.
        panel.setPlayBarTitle(event.title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPlayBarController.PlayBarChangeImage event) {
        panel.setPlayBarImage(event.image);
    }

    /**
     * The open event has no payload, so it only triggers panel.openPlayBar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPlayBarController.PlayBarOpenEvent event) {
        panel.openPlayBar();
    }

    /**
     * End PlayBar Events
     */

    /**
     * Start SoundCloud Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSoundCloudController.SoundCloudSuccessCallback event) {
        // The song list in the event is not read here; this handler only hides the spinner, while
        // SoundCloudFragmentPresenter's handler passes the songs to its panel.
        panel.showSpinner(false);
    }

    /**
     * Start Genre Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGenreController.LoadGenreEvent event) {
        // A genre load shows the spinner; the SoundCloudSuccessCallback handler above hides it
        // again.
        panel.showSpinner(true);
    }
    /**
     * End Genre Events
     */

}
