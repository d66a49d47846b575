/*
 * Lists the screen operations that SearchPresenter calls on its view. Each returns the view
 * itself, so calls can be chained, as in clearResults().showMessageWithoutRetry(...). getContext
 * gives the presenter access to string resources.
 */
package com.aldavik.android.ui.search;

import android.content.Context;

import com.aldavik.android.api.data.FilialeDAO;

import java.util.List;

public interface SearchView {

    SearchView showMessage(String message, boolean showRetry);

    SearchView showResults(List<FilialeDAO> results);

    SearchView updateResults(List<FilialeDAO> results, boolean scrollToTop);

    SearchView setLoading(boolean loadingMore);

    SearchView hideProgress();

    SearchView showList();

    SearchView showProgress();

    SearchView clearResults();

    SearchView showNoResults();

    SearchView showMessageWithoutRetry(String message);

    SearchView showSnackbar(String text);

    SearchView setQueryHint(int message);

    Context getContext();
}
