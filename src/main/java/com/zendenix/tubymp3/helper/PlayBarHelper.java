/*
 * Turns play bar requests into EventBus events: each method posts one event on the default bus and
 * returns at once. Subscribers such as SoundCloudActivityPresenter's onEvent handlers then apply
 * the change to their own panel.
 */
package com.zendenix.tubymp3.helper;

import android.content.Context;

import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.event.EventPlayBarController;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerSection
public class PlayBarHelper {
    private Context context;

    @Inject
    public PlayBarHelper(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        EventBus.getDefault().post(new EventPlayBarController.PlayBarChangeTitle(title));
    }

    public void setImage(String image) {
        EventBus.getDefault().post(new EventPlayBarController.PlayBarChangeImage(image));
    }

    public void open() {
        EventBus.getDefault().post(new EventPlayBarController.PlayBarOpenEvent());
    }

}
