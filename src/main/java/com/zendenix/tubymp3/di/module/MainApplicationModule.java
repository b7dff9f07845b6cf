/*
 * Dagger module that exposes the MainApplication passed to its constructor as a singleton binding,
 * so components built with it share that one object.
 */
package com.zendenix.tubymp3.di.module;

import com.zendenix.tubymp3.MainApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dependency provider for the application object
 */

@Module
public class MainApplicationModule {

    MainApplication application;

    public MainApplicationModule(MainApplication application){
        this.application = application;
    }

    @Provides
    @Singleton
    MainApplication providesApplication(){
        return application;
    }


}
