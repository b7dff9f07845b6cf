/*
 * Declares the main screen's injection graph; Dagger turns the interface into
 * DaggerSoundCloudViewComponent, whose Builder offers a setter for each listed module, and
 * @PerSection makes each scoped binding a single instance per built component.
 */
package com.zendenix.tubymp3.di.component;

import com.zendenix.tubymp3.di.module.DownloaderModule;
import com.zendenix.tubymp3.di.module.GenrePickerModule;
import com.zendenix.tubymp3.di.module.MediaPlayerModule;
import com.zendenix.tubymp3.di.module.PlayBarModule;
import com.zendenix.tubymp3.di.module.RESTModule;
import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.view.activity.SoundCloudActivity;
import com.zendenix.tubymp3.view.fragment.SoundCloudFragment;

import dagger.Component;

/**
 * The main screen's graph: one instance of each helper and presenter per component.
 */
@PerSection
@Component(modules = {MediaPlayerModule.class, RESTModule.class, PlayBarModule.class, DownloaderModule.class, GenrePickerModule.class})
public interface SoundCloudViewComponent {

    // The activity calls this on itself before super.onCreate.
    void inject(SoundCloudActivity activity);

    void inject(SoundCloudFragment fragment);
}
