/*
 * Dagger factory that delegates each get call to GenrePickerModule.providesGenrePicker. Since the
 * module keeps the helper built in its constructor, repeated calls return one object. If the
 * provider returns null, Preconditions.checkNotNull throws a NullPointerException with the given
 * message.
 */
package com.zendenix.tubymp3.di.module;

import com.zendenix.tubymp3.helper.GenrePickerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class GenrePickerModule_ProvidesGenrePickerFactory
    implements Factory<GenrePickerHelper> {
  private final GenrePickerModule module;

  public GenrePickerModule_ProvidesGenrePickerFactory(GenrePickerModule module) {
    this.module = module;
  }

  @Override
  public GenrePickerHelper get() {
    return Preconditions.checkNotNull(
        module.providesGenrePicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenrePickerHelper> create(GenrePickerModule module) {
    return new GenrePickerModule_ProvidesGenrePickerFactory(module);
  }
}
