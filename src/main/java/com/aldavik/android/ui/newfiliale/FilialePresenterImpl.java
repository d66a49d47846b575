/*
 * Supplies a fresh FilialePresenter each time the presenter factory is asked for one.
 */
package com.aldavik.android.ui.newfiliale;

import com.aldavik.android.common.mvp.PresenterFactory;

public class FilialePresenterImpl implements PresenterFactory {
    @Override
    public FilialePresenter createPresenter() {
        return new FilialePresenter();
    }
}
