/*
 * Dagger module that creates a single PlayBarHelper from the given Context in its constructor and
 * supplies it for the section-scoped binding.
 */
package com.zendenix.tubymp3.di.module;

import android.content.Context;

import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.helper.PlayBarHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class PlayBarModule {

    private PlayBarHelper playBarHelper;

    public PlayBarModule(Context context){
        playBarHelper = new PlayBarHelper(context);
    }

    @PerSection
    @Provides
    public PlayBarHelper providesPlayBarHelper(){
        return playBarHelper;
    }
}
