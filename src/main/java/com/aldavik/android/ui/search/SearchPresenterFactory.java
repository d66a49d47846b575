/*
 * Creates a new SearchPresenter, with its default state, each time it is asked. SearchFragment
 * supplies it from createPresenterFactory.
 */
package com.aldavik.android.ui.search;

import com.aldavik.android.common.mvp.PresenterFactory;

public class SearchPresenterFactory implements PresenterFactory<SearchPresenter> {

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }
}
