/*
 * Builds a new DetailsPresenter for the generic PresenterFactory contract, and newPresenter also
 * exposes it as the concrete type.
 */
package com.aldavik.android.ui.details;

import com.aldavik.android.common.mvp.MvpPresenter;
import com.aldavik.android.common.mvp.PresenterFactory;

public class DetailsPresenterFactory
    implements PresenterFactory {

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public DetailsPresenter newPresenter() {
        return new DetailsPresenter();
    }
}
