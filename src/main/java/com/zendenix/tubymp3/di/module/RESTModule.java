/*
 * Dagger module that builds one SoundCloudHelper from the given Context at construction. It
 * returns that instance for the section-scoped binding.
 */
package com.zendenix.tubymp3.di.module;

import android.content.Context;

import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.helper.SoundCloudHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class RESTModule {

    private SoundCloudHelper soundCloudHelper;

    public RESTModule(Context context){
        soundCloudHelper = new SoundCloudHelper(context);
    }

    @PerSection
    @Provides
    public SoundCloudHelper providesSoundCloudHelper(){
        return soundCloudHelper;
    }
}
