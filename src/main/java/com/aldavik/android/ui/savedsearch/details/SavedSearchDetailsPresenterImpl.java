/*
 * Supplies a fresh SavedSearchDetailsPresenter each time the fragment's presenter factory is asked
 * for one.
 */
package com.aldavik.android.ui.savedsearch.details;

import com.aldavik.android.common.mvp.PresenterFactory;

public class SavedSearchDetailsPresenterImpl implements PresenterFactory {
    @Override
    public SavedSearchDetailsPresenter createPresenter() {
        return new SavedSearchDetailsPresenter();
    }
}
