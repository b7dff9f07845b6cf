/*
 * Wires the main screen's object graph by hand, in the shape Dagger generates. The Builder
 * collects the four modules that carry bindings, and build refuses to continue if any is missing.
 * The constructor then runs initialize, which turns each module method and presenter constructor
 * into a provider wrapped in DoubleCheck, so each yields one instance per component. The two
 * inject methods hand the activity and the fragment to member injectors that read their presenter
 * from those providers. Both presenters draw on the same media player and SoundCloud helper
 * providers, so they share those helpers.
 */
package com.zendenix.tubymp3.di.component;

import com.zendenix.tubymp3.di.module.DownloaderModule;
import com.zendenix.tubymp3.di.module.DownloaderModule_ProvidesDownloadHelperFactory;
import com.zendenix.tubymp3.di.module.GenrePickerModule;
import com.zendenix.tubymp3.di.module.MediaPlayerModule;
import com.zendenix.tubymp3.di.module.MediaPlayerModule_ProvidesMediaPlayerHelperFactory;
import com.zendenix.tubymp3.di.module.PlayBarModule;
import com.zendenix.tubymp3.di.module.PlayBarModule_ProvidesPlayBarHelperFactory;
import com.zendenix.tubymp3.di.module.RESTModule;
import com.zendenix.tubymp3.di.module.RESTModule_ProvidesSoundCloudHelperFactory;
import com.zendenix.tubymp3.helper.DownloadHelper;
import com.zendenix.tubymp3.helper.MediaPlayerHelper;
import com.zendenix.tubymp3.helper.PlayBarHelper;
import com.zendenix.tubymp3.helper.SoundCloudHelper;
import com.zendenix.tubymp3.presenter.SoundCloudActivityPresenter;
import com.zendenix.tubymp3.presenter.SoundCloudActivityPresenter_Factory;
import com.zendenix.tubymp3.presenter.SoundCloudFragmentPresenter;
import com.zendenix.tubymp3.presenter.SoundCloudFragmentPresenter_Factory;
import com.zendenix.tubymp3.view.activity.SoundCloudActivity;
import com.zendenix.tubymp3.view.activity.SoundCloudActivity_MembersInjector;
import com.zendenix.tubymp3.view.fragment.SoundCloudFragment;
import com.zendenix.tubymp3.view.fragment.SoundCloudFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of SoundCloudViewComponent. Every binding is @PerSection, so each provider is
 * wrapped in DoubleCheck and hands out one instance for the life of the component.
 */
public final class DaggerSoundCloudViewComponent implements SoundCloudViewComponent {
  /**
   * Shared by both presenter factories, so the activity's and the fragment's presenters hold the
   * same MediaPlayerHelper.
   */
  private Provider<MediaPlayerHelper> providesMediaPlayerHelperProvider;

  /**
   * Shared the same way, so both presenters search through one SoundCloudHelper.
   */
  private Provider<SoundCloudHelper> providesSoundCloudHelperProvider;

  private Provider<SoundCloudActivityPresenter> soundCloudActivityPresenterProvider;

  private MembersInjector<SoundCloudActivity> soundCloudActivityMembersInjector;

  private Provider<PlayBarHelper> providesPlayBarHelperProvider;

  private Provider<DownloadHelper> providesDownloadHelperProvider;

  private Provider<SoundCloudFragmentPresenter> soundCloudFragmentPresenterProvider;

  private MembersInjector<SoundCloudFragment> soundCloudFragmentMembersInjector;

  private DaggerSoundCloudViewComponent(Builder builder) {
    // The constructor is private and only Builder.build calls it, after checking every module; the
    // assert runs only with assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The helper providers must be assigned before the presenter factories below, which take these
    // fields as they stand when created; moving a helper after them would hand the factory null.
    this.providesMediaPlayerHelperProvider =
        DoubleCheck.provider(
            MediaPlayerModule_ProvidesMediaPlayerHelperFactory.create(builder.mediaPlayerModule));

    this.providesSoundCloudHelperProvider =
        DoubleCheck.provider(RESTModule_ProvidesSoundCloudHelperFactory.create(builder.rESTModule));

    // The no-op members injector sets nothing on the presenter's fields; its helpers come from the
    // two providers passed here.
    this.soundCloudActivityPresenterProvider =
        DoubleCheck.provider(
            SoundCloudActivityPresenter_Factory.create(
                MembersInjectors.<SoundCloudActivityPresenter>noOp(),
                providesMediaPlayerHelperProvider,
                providesSoundCloudHelperProvider));

    // Because the presenter provider is a DoubleCheck, injecting the activity twice from one
    // component gives it the same presenter.
    this.soundCloudActivityMembersInjector =
        SoundCloudActivity_MembersInjector.create(soundCloudActivityPresenterProvider);

    this.providesPlayBarHelperProvider =
        DoubleCheck.provider(PlayBarModule_ProvidesPlayBarHelperFactory.create(builder.playBarModule));

    this.providesDownloadHelperProvider =
        DoubleCheck.provider(
            DownloaderModule_ProvidesDownloadHelperFactory.create(builder.downloaderModule));

    // Only the fragment's presenter takes the play bar and download helpers.
    this.soundCloudFragmentPresenterProvider =
        DoubleCheck.provider(
            SoundCloudFragmentPresenter_Factory.create(
                MembersInjectors.<SoundCloudFragmentPresenter>noOp(),
                providesMediaPlayerHelperProvider,
                providesSoundCloudHelperProvider,
                providesPlayBarHelperProvider,
                providesDownloadHelperProvider));

    this.soundCloudFragmentMembersInjector =
        SoundCloudFragment_MembersInjector.create(soundCloudFragmentPresenterProvider);
  }

  @Override
  public void inject(SoundCloudActivity activity) {
    soundCloudActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SoundCloudFragment fragment) {
    soundCloudFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MediaPlayerModule mediaPlayerModule;

    private RESTModule rESTModule;

    private PlayBarModule playBarModule;

    private DownloaderModule downloaderModule;

    private Builder() {}

    /**
     * Checks the modules in this order and throws for the first one missing; for example, a
     * builder given every module but DownloaderModule fails here with a message naming
     * DownloaderModule.
     */
    public SoundCloudViewComponent build() {
      if (mediaPlayerModule == null) {
        throw new IllegalStateException(MediaPlayerModule.class.getCanonicalName() + " must be set");
      }
      if (rESTModule == null) {
        throw new IllegalStateException(RESTModule.class.getCanonicalName() + " must be set");
      }
      if (playBarModule == null) {
        throw new IllegalStateException(PlayBarModule.class.getCanonicalName() + " must be set");
      }
      if (downloaderModule == null) {
        throw new IllegalStateException(DownloaderModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSoundCloudViewComponent(this);
    }

    public Builder mediaPlayerModule(MediaPlayerModule mediaPlayerModule) {
      // A null module throws at the setter rather than later at build.
      this.mediaPlayerModule = Preconditions.checkNotNull(mediaPlayerModule);
      return this;
    }

    public Builder rESTModule(RESTModule rESTModule) {
      this.rESTModule = Preconditions.checkNotNull(rESTModule);
      return this;
    }

    public Builder playBarModule(PlayBarModule playBarModule) {
      this.playBarModule = Preconditions.checkNotNull(playBarModule);
      return this;
    }

    public Builder downloaderModule(DownloaderModule downloaderModule) {
      this.downloaderModule = Preconditions.checkNotNull(downloaderModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op: the module builds its genre dialog when it is made.
     */
    @Deprecated
    public Builder genrePickerModule(GenrePickerModule genrePickerModule) {
      Preconditions.checkNotNull(genrePickerModule);
      return this;
    }
  }
}
