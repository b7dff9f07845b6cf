/*
 * Fragment-level presenter that turns panel actions into helper calls (genre search, track loading
 * and preparation, play bar changes, downloads) and routes the resulting EventBus events back to
 * its panel on the main thread. Play bar calls leave through PlayBarHelper as events handled by
 * the activity presenter. Search results arrive from SoundCloudHelper as SoundCloudSuccessCallback
 * or SoundCloudFailureCallback. setPanel must run before events arrive, because each handler
 * dereferences panel.
 */
package com.zendenix.tubymp3.presenter;

import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.event.EventDeepLinkController;
import com.zendenix.tubymp3.event.EventDownloadController;
import com.zendenix.tubymp3.event.EventGenreController;
import com.zendenix.tubymp3.event.EventMediaPlayerController;
import com.zendenix.tubymp3.event.EventSoundCloudController;
import com.zendenix.tubymp3.helper.DownloadHelper;
import com.zendenix.tubymp3.helper.MediaPlayerHelper;
import com.zendenix.tubymp3.helper.PlayBarHelper;
import com.zendenix.tubymp3.helper.SoundCloudHelper;
import com.zendenix.tubymp3.presenter.base.BasePresenterWithEventbus;
import com.zendenix.tubymp3.view.panel.SoundCloudFragmentPanel;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PerSection
public class SoundCloudFragmentPresenter extends BasePresenterWithEventbus<SoundCloudFragmentPanel> {

    private SoundCloudFragmentPanel panel;

    private MediaPlayerHelper mediaPlayerHelper;
    private SoundCloudHelper soundCloudHelper;
    private PlayBarHelper playBarHelper;
    private DownloadHelper downloadHelper;

    @Inject
    public SoundCloudFragmentPresenter(MediaPlayerHelper mediaPlayerHelper, SoundCloudHelper soundCloudHelper, PlayBarHelper playBarHelper, DownloadHelper downloadHelper) {
        this.mediaPlayerHelper = mediaPlayerHelper;
        this.soundCloudHelper = soundCloudHelper;
        this.playBarHelper = playBarHelper;
        this.downloadHelper = downloadHelper;
    }

    /**
     * Only the base cleanup runs; unlike SoundCloudActivityPresenter, this presenter makes no
     * MediaPlayerHelper teardown call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Returns at once; the tracks arrive later through the SoundCloudSuccessCallback handler
     * below, or the failure handler.
     */
    public void genreSearch(String kind, String genre) {
        soundCloudHelper.genreSearch(kind, genre);
    }

    public void prepareAsyncMusic() {
        mediaPlayerHelper.prepareAsyncMusic();
    }

    public void stopMusic() {
        mediaPlayerHelper.stopMusic();
    }

    public void resetMusic() {
        mediaPlayerHelper.resetMusic();
    }

    public void loadMusic(String url) {
        mediaPlayerHelper.loadMusic(url);
    }

    /**
     * PlayBarHelper posts title, image and open requests as events, and
     * SoundCloudActivityPresenter's handlers apply them, not this panel.
     */
    public void setPlayBarTitle(String title) {
        playBarHelper.setTitle(title);
    }

    public void setPlayBarImage(String image) {
        playBarHelper.setImage(image);
    }

    public void openPlayBar() {
        playBarHelper.open();
    }

    // Start Download Events

    public void downloadTrack(String url, String title) {
        // Download start, failure and progress reach this class only through the Download event
        // handlers at its end.
        downloadHelper.startDownload(url, title);
    }
    /// End Download Events

    @Override
    public void setPanel(SoundCloudFragmentPanel panel) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaPlayerController.MediaPlayerOnError event) {
        panel.mediaPlayerOnError(event.mp);
    }


    /**
     * Start SoundCloud Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSoundCloudController.SoundCloudSuccessCallback event) {
        // Receives lists from both search paths, keyword search started by the activity presenter
        // and genreSearch started here, because SoundCloudHelper posts the same event type for
        // both.
        panel.soundCloudSuccessCallback(event.songs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSoundCloudController.SoundCloudFailureCallback event) {
        panel.soundCloudFailureCallback();
    }

    /**
     * Start Genre Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGenreController.LoadGenreEvent event) {
        // The same LoadGenreEvent also makes the activity presenter show its spinner, so one post
        // drives both reactions.
        panel.loadGenre(event.genre);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGenreController.LoadGenreCategoryEvent event) {
        panel.loadGenreCategory(event.category);
    }
    /**
     * End Genre Events
     */

    /**
     * Start DeepLink Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDeepLinkController.DeepLinkEvent event) {
        // The deep link is passed through unchanged; the panel interprets it.
        panel.processDeepLink(event.deepLink);
    }
    /**
     * End DeepLink Events
     */

    /**
     * Start Download Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownloadController.DownloadStartedEvent event) {
        panel.downloadStarted();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownloadController.DownloadFailedEvent event) {
        panel.downloadFailed();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownloadController.DownloadProgressEvent event) {
        // progressValue is forwarded without any range check.
        panel.downloadProgress(event.progressValue);
    }
    /**
     * End Download Events
     */
}
