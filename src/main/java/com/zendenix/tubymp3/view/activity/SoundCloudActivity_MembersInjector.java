/*
 * Dagger's member injection for SoundCloudActivity: it sets the package-private presenter field
 * from the provider it was built with.
 */
package com.zendenix.tubymp3.view.activity;

import com.zendenix.tubymp3.presenter.SoundCloudActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the activity's presenter field from the provider.
 */
public final class SoundCloudActivity_MembersInjector implements MembersInjector<SoundCloudActivity> {
  private final Provider<SoundCloudActivityPresenter> presenterProvider;

  public SoundCloudActivity_MembersInjector(Provider<SoundCloudActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SoundCloudActivity> create(Provider<SoundCloudActivityPresenter> presenterProvider) {
    return new SoundCloudActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SoundCloudActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call; in DaggerSoundCloudViewComponent that provider is a
    // DoubleCheck, so each injection from one component sets the same presenter.
    instance.presenter = presenterProvider.get();
  }

}
