/*
 * Dagger factory whose get calls PlayBarModule.providesPlayBarHelper each time. It returns the
 * helper the module built once in its constructor. Preconditions.checkNotNull throws a
 * NullPointerException with the given message if that value is null.
 */
package com.zendenix.tubymp3.di.module;

import com.zendenix.tubymp3.helper.PlayBarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class PlayBarModule_ProvidesPlayBarHelperFactory implements Factory<PlayBarHelper> {
  private final PlayBarModule module;

  public PlayBarModule_ProvidesPlayBarHelperFactory(PlayBarModule module) {
    this.module = module;
  }

  @Override
  public PlayBarHelper get() {
    return Preconditions.checkNotNull(
        module.providesPlayBarHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayBarHelper> create(PlayBarModule module) {
    return new PlayBarModule_ProvidesPlayBarHelperFactory(module);
  }
}
