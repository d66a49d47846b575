/*
 * Callbacks that the details presenter drives, plus the ContentResolver it queries favourites
 * through and a Context it loads error strings from.
 */
package com.aldavik.android.ui.details;

import android.content.ContentResolver;
import android.content.Context;

import com.aldavik.android.api.data.FilialeDAO;

public interface DetailsView {
    void showLoading();
    void showError(String message);
    void showFiliale(FilialeDAO filiale);
    void showChooseListDialog();
    void setFavoriteState(boolean isFavorite);

    void showLocation(double latitude, double longitude);
    void addToContacts(FilialeDAO filiale);

    ContentResolver getContentResolver();

    Context getContext();
}
