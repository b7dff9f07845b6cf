/*
 * Dagger factory that gets a DownloadHelper by calling the wrapped DownloaderModule each time get
 * runs. Because that module returns the helper built in its constructor, every call yields the
 * same object. Preconditions.checkNotNull throws a NullPointerException with the given message if
 * null comes back.
 */
package com.zendenix.tubymp3.di.module;

import com.zendenix.tubymp3.helper.DownloadHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DownloaderModule_ProvidesDownloadHelperFactory
    implements Factory<DownloadHelper> {
  private final DownloaderModule module;

  public DownloaderModule_ProvidesDownloadHelperFactory(DownloaderModule module) {
    this.module = module;
  }

  @Override
  public DownloadHelper get() {
    return Preconditions.checkNotNull(
        module.providesDownloadHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadHelper> create(DownloaderModule module) {
    return new DownloaderModule_ProvidesDownloadHelperFactory(module);
  }
}
