package com.zendenix.tubymp3;

import android.app.Application;

/**
 * The app's Application, named in the manifest and handed to the application modules.
 */
public class MainApplication extends Application {
}
