/*
 * Dagger factory that delegates every get call to RESTModule.providesSoundCloudHelper and returns
 * the one helper built in the module's constructor. Preconditions.checkNotNull throws a
 * NullPointerException with the given message when the result is null.
 */
package com.zendenix.tubymp3.di.module;

import com.zendenix.tubymp3.helper.SoundCloudHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class RESTModule_ProvidesSoundCloudHelperFactory implements Factory<SoundCloudHelper> {
  private final RESTModule module;

  public RESTModule_ProvidesSoundCloudHelperFactory(RESTModule module) {
    this.module = module;
  }

  @Override
  public SoundCloudHelper get() {
    return Preconditions.checkNotNull(
        module.providesSoundCloudHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SoundCloudHelper> create(RESTModule module) {
    return new RESTModule_ProvidesSoundCloudHelperFactory(module);
  }
}
