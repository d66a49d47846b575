package com.aldavik.android.ui.vks;

import android.content.Context;

import com.aldavik.android.api.data.EntryDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for SearchVksPresenter; the methods return the view so calls can be chained.
 */
public interface SearchVksView {

    SearchVksView setDateOptions(ArrayList<String> dateOptions);

    SearchVksView showEntries(List<EntryDAO> entries, boolean clear);

    SearchVksView showResults();

    SearchVksView showProgress();

    SearchVksView showRetry();

    SearchVksView showMessage(String message);

    SearchVksView setQueryHint(int hintRes);

    Context getContext();
}
