/*
 * Dagger factory that builds a new DownloadHelper on each get(), taking the Context from the
 * provider at that moment; create() only wraps the provider and builds nothing yet.
 */
package com.zendenix.tubymp3.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadHelper_Factory implements Factory<DownloadHelper> {
  private final Provider<Context> contextProvider;

  public DownloadHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadHelper get() {
    return new DownloadHelper(contextProvider.get());
  }

  public static Factory<DownloadHelper> create(Provider<Context> contextProvider) {
    return new DownloadHelper_Factory(contextProvider);
  }
}
