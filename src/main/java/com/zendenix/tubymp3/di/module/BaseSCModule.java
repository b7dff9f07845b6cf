/*
 * Dagger module that only holds the application object passed to its constructor and declares no
 * provider methods.
 */
package com.zendenix.tubymp3.di.module;

import com.zendenix.tubymp3.MainApplication;

import dagger.Module;

/**
 * Base Module
 */
@Module
public class BaseSCModule {

    MainApplication application;

    public BaseSCModule(MainApplication application){
        this.application = application;
    }

}
