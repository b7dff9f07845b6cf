/*
 * Dagger module that builds one MediaPlayerHelper from the given Context when constructed. It
 * returns that same helper whenever the section-scoped binding is requested.
 */
package com.zendenix.tubymp3.di.module;

import android.content.Context;

import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.helper.MediaPlayerHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class MediaPlayerModule {

    private MediaPlayerHelper mediaPlayerHelper;

    public MediaPlayerModule(Context context){
        mediaPlayerHelper = new MediaPlayerHelper(context);
    }

    @PerSection
    @Provides
    public MediaPlayerHelper providesMediaPlayerHelper(){
        return mediaPlayerHelper;
    }
}
