/*
 * Dagger factory for SoundCloudFragmentPresenter: get() pulls the four helpers from their
 * providers in constructor order and builds the presenter. It then runs the members injector on it
 * and returns that same object. Each call creates a new presenter; whether the helpers are shared
 * depends on what the providers return.
 */
package com.zendenix.tubymp3.presenter;

import com.zendenix.tubymp3.helper.DownloadHelper;
import com.zendenix.tubymp3.helper.MediaPlayerHelper;
import com.zendenix.tubymp3.helper.PlayBarHelper;
import com.zendenix.tubymp3.helper.SoundCloudHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoundCloudFragmentPresenter_Factory
    implements Factory<SoundCloudFragmentPresenter> {
  /**
   * Runs after construction inside get(), so the four helpers are already set when any injected
   * members are applied.
   */
  private final MembersInjector<SoundCloudFragmentPresenter>
      soundCloudFragmentPresenterMembersInjector;
  private final Provider<MediaPlayerHelper> mediaPlayerHelperProvider;
  private final Provider<SoundCloudHelper> soundCloudHelperProvider;
  private final Provider<PlayBarHelper> playBarHelperProvider;
  private final Provider<DownloadHelper> downloadHelperProvider;

  public SoundCloudFragmentPresenter_Factory(
      MembersInjector<SoundCloudFragmentPresenter> soundCloudFragmentPresenterMembersInjector,
      Provider<MediaPlayerHelper> mediaPlayerHelperProvider,
      Provider<SoundCloudHelper> soundCloudHelperProvider,
      Provider<PlayBarHelper> playBarHelperProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    this.soundCloudFragmentPresenterMembersInjector =
        soundCloudFragmentPresenterMembersInjector;
    this.mediaPlayerHelperProvider = mediaPlayerHelperProvider;
    this.soundCloudHelperProvider = soundCloudHelperProvider;
    this.playBarHelperProvider = playBarHelperProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  /**
   * Providers are called in the order media player, SoundCloud, play bar, download, matching the
   * constructor's parameters.
   */
  @Override
  public SoundCloudFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        soundCloudFragmentPresenterMembersInjector,
        new SoundCloudFragmentPresenter(
            mediaPlayerHelperProvider.get(),
            soundCloudHelperProvider.get(),
            playBarHelperProvider.get(),
            downloadHelperProvider.get()));
  }

  /**
   * Static entry point taking the members injector plus the four providers; nothing is resolved
   * until get() runs.
   */
  public static Factory<SoundCloudFragmentPresenter> create(
      MembersInjector<SoundCloudFragmentPresenter> soundCloudFragmentPresenterMembersInjector,
      Provider<MediaPlayerHelper> mediaPlayerHelperProvider,
      Provider<SoundCloudHelper> soundCloudHelperProvider,
      Provider<PlayBarHelper> playBarHelperProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    return new SoundCloudFragmentPresenter_Factory(
        soundCloudFragmentPresenterMembersInjector,
        mediaPlayerHelperProvider,
        soundCloudHelperProvider,
        playBarHelperProvider,
        downloadHelperProvider);
  }
}
