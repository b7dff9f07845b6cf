/*
 * Dagger factory that asks the wrapped MediaPlayerModule for its helper on every get call. The
 * module returns the instance made in its constructor, so all calls share one object. A null
 * result makes Preconditions.checkNotNull throw a NullPointerException carrying the given message.
 */
package com.zendenix.tubymp3.di.module;

import com.zendenix.tubymp3.helper.MediaPlayerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class MediaPlayerModule_ProvidesMediaPlayerHelperFactory
    implements Factory<MediaPlayerHelper> {
  private final MediaPlayerModule module;

  public MediaPlayerModule_ProvidesMediaPlayerHelperFactory(MediaPlayerModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayerHelper get() {
    return Preconditions.checkNotNull(
        module.providesMediaPlayerHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayerHelper> create(MediaPlayerModule module) {
    return new MediaPlayerModule_ProvidesMediaPlayerHelperFactory(module);
  }
}
