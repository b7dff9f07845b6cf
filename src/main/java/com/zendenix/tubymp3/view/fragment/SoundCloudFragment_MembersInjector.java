/*
 * Assigns a SoundCloudFragment's presenter field from a Provider, either through the instance
 * method injectMembers or through the static injectPresenter.
 */
package com.zendenix.tubymp3.view.fragment;

import com.zendenix.tubymp3.presenter.SoundCloudFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundCloudFragment_MembersInjector implements MembersInjector<SoundCloudFragment> {
  private final Provider<SoundCloudFragmentPresenter> presenterProvider;

  public SoundCloudFragment_MembersInjector(Provider<SoundCloudFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SoundCloudFragment> create(Provider<SoundCloudFragmentPresenter> presenterProvider) {
    return new SoundCloudFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SoundCloudFragment instance) {
    // Rejects a null target with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether fragments share one presenter depends
    // on how the provider was bound.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on the instance.
   */
  public static void injectPresenter(
      SoundCloudFragment instance, Provider<SoundCloudFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
