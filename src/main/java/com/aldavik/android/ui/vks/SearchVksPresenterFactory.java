package com.aldavik.android.ui.vks;

import com.aldavik.android.common.mvp.PresenterFactory;

/**
 * Creates the presenter for SearchVksFragment each time it is asked.
 */
public class SearchVksPresenterFactory implements PresenterFactory<SearchVksPresenter> {

    @Override
    public SearchVksPresenter createPresenter() {
        return new SearchVksPresenter();
    }
}
