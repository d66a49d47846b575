/*
 * Display operations that SavedSearchDetailsPresenter calls on the fragment: a message with an
 * optional retry button, results, loading state, the list panel and distance visibility.
 */
package com.aldavik.android.ui.savedsearch.details;

import com.aldavik.android.api.data.FilialeDAO;

import java.util.List;

public interface SavedSearchDetailsView {

    public void showMessage(String message, boolean retryButton);

    public void showResults(List<FilialeDAO> results, boolean scrollTop);

    public void setLoading(boolean isLoading);

    public void showContent();

    public void setShowDistance(boolean showDistance);
}
