/*
 * Dagger factory for SoundCloudActivityPresenter: get() asks each provider for a helper and calls
 * the constructor. It then passes the new object through the members injector and returns it.
 */
package com.zendenix.tubymp3.presenter;

import com.zendenix.tubymp3.helper.MediaPlayerHelper;
import com.zendenix.tubymp3.helper.SoundCloudHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoundCloudActivityPresenter_Factory implements Factory<SoundCloudActivityPresenter> {
  /**
   * Applies any field or method injection after construction; the constructor itself sets only the
   * two helpers.
   */
  private final MembersInjector<SoundCloudActivityPresenter> soundCloudActivityPresenterMembersInjector;
  private final Provider<MediaPlayerHelper> mediaPlayerHelperProvider;
  private final Provider<SoundCloudHelper> soundCloudHelperProvider;

  public SoundCloudActivityPresenter_Factory(
      MembersInjector<SoundCloudActivityPresenter> soundCloudActivityPresenterMembersInjector,
      Provider<MediaPlayerHelper> mediaPlayerHelperProvider,
      Provider<SoundCloudHelper> soundCloudHelperProvider) {
    this.soundCloudActivityPresenterMembersInjector = soundCloudActivityPresenterMembersInjector;
    this.mediaPlayerHelperProvider = mediaPlayerHelperProvider;
    this.soundCloudHelperProvider = soundCloudHelperProvider;
  }

  /**
   * Providers are called in constructor parameter order, media player helper first and SoundCloud
   * helper second; each get() yields a new presenter.
   */
  @Override
  public SoundCloudActivityPresenter get() {
    return MembersInjectors.injectMembers(
        soundCloudActivityPresenterMembersInjector,
        new SoundCloudActivityPresenter(
            mediaPlayerHelperProvider.get(), soundCloudHelperProvider.get()));
  }

  /**
   * Static entry point; it only stores the three arguments, and nothing is resolved until get() is
   * called.
   */
  public static Factory<SoundCloudActivityPresenter> create(
      MembersInjector<SoundCloudActivityPresenter> soundCloudActivityPresenterMembersInjector,
      Provider<MediaPlayerHelper> mediaPlayerHelperProvider,
      Provider<SoundCloudHelper> soundCloudHelperProvider) {
    return new SoundCloudActivityPresenter_Factory(
        soundCloudActivityPresenterMembersInjector,
        mediaPlayerHelperProvider,
        soundCloudHelperProvider);
  }
}
