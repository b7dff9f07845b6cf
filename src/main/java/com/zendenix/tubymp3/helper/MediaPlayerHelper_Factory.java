/*
 * Dagger factory that builds a new MediaPlayerHelper on each get() call from the Context its
 * provider returns; create() is the static entry point that wraps a provider in this factory.
 */
package com.zendenix.tubymp3.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerHelper_Factory implements Factory<MediaPlayerHelper> {
  private final Provider<Context> contextProvider;

  public MediaPlayerHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaPlayerHelper get() {
    return new MediaPlayerHelper(contextProvider.get());
  }

  public static Factory<MediaPlayerHelper> create(Provider<Context> contextProvider) {
    return new MediaPlayerHelper_Factory(contextProvider);
  }
}
