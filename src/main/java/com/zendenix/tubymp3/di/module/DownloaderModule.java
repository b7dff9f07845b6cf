/*
 * Dagger module that builds one DownloadHelper from the given Context when constructed. It then
 * hands out that same object for bindings in the section scope.
 */
package com.zendenix.tubymp3.di.module;

import android.content.Context;

import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.helper.DownloadHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class DownloaderModule {

    private DownloadHelper downloadHelper;

    public DownloaderModule(Context context){
        downloadHelper = new DownloadHelper(context);
    }

    @PerSection
    @Provides
    public DownloadHelper providesDownloadHelper(){
        return downloadHelper;
    }
}
