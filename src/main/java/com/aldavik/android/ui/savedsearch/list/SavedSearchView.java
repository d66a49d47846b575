/*
 * Callbacks a presenter uses to push the saved-search list and the sync state to its screen.
 */
package com.aldavik.android.ui.savedsearch.list;

import com.aldavik.android.api.data.SavedSearch;

import java.util.List;

public interface SavedSearchView {
    void showSavedSearches(List<SavedSearch> savedSearches);
    void showSyncing(boolean syncing);
}
