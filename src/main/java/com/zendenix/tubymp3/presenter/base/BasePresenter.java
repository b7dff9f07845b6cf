package com.zendenix.tubymp3.presenter.base;

/**
 * Define methods for BasePresenter
 */
public abstract class BasePresenter<P> {
    /**
     * This method is used here to set current MvpView that the Presenter is working with.
     *
     * @param panel current view
     */
    public abstract void setPanel(P panel);
}
