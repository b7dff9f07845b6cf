/*
 * Dagger module that creates a single GenrePickerHelper from the given Context at construction and
 * returns that instance for the section-scoped binding.
 */
package com.zendenix.tubymp3.di.module;

import android.content.Context;

import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.helper.GenrePickerHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class GenrePickerModule {

    private GenrePickerHelper genrePickerHelper;

    public GenrePickerModule(Context context){
        genrePickerHelper = new GenrePickerHelper(context);
    }

    @PerSection
    @Provides
    public GenrePickerHelper providesGenrePicker(){
        return genrePickerHelper;
    }
}
