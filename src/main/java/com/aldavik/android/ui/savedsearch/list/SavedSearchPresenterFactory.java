/*
 * Creates a new SavedSearchPresenter on every request; createPresenter simply calls newPresenter.
 */
package com.aldavik.android.ui.savedsearch.list;

import com.aldavik.android.common.mvp.PresenterFactory;

public class SavedSearchPresenterFactory implements PresenterFactory<SavedSearchPresenter> {
    public SavedSearchPresenter newPresenter() {
        return new SavedSearchPresenter();
    }

    @Override
    public SavedSearchPresenter createPresenter() {
        return newPresenter();
    }
}
