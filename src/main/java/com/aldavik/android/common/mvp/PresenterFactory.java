package com.aldavik.android.common.mvp;

/**
 * Makes the presenter for an MvpFragment or MvpActivity.
 */
public interface PresenterFactory<P> {

    P createPresenter();
}
