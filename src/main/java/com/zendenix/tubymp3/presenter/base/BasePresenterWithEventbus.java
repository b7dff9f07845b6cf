package com.zendenix.tubymp3.presenter.base;

import org.greenrobot.eventbus.EventBus;

/**
 * A presenter that receives its events from the default EventBus from the moment it is made
 * until onDestroy.
 */
public abstract class BasePresenterWithEventbus<P> extends BasePresenter<P> {

    public BasePresenterWithEventbus() {
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }
}
