/*
 * Creates a new SearchWherePresenter on each call; createPresenter just delegates to
 * createSearchWherePresenter.
 */
package com.aldavik.android.ui.searchwhere;

import com.aldavik.android.common.mvp.PresenterFactory;

public class SearchWherePresenterFactory implements PresenterFactory<SearchWherePresenter> {

    @Override
    public SearchWherePresenter createPresenter() {
        return createSearchWherePresenter();
    }

    public SearchWherePresenter createSearchWherePresenter() {
        return new SearchWherePresenter();
    }

}
