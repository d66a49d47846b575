/*
 * URIs of the provider's single authority, with one path per table plus a joined
 * favorites-with-list path; every nested class takes _id through BaseColumns.
 */
package com.aldavik.android.db;

import android.net.Uri;
import android.provider.BaseColumns;

public class DbContract {

    public static final Uri baseUri = Uri.parse("content://com.aldavik.android.db.provider");

    public static class FavoritesListsContract implements BaseColumns {
        public static final Uri contentUri = baseUri.buildUpon().appendPath("favoritesLists").build();
    }

    public static class FavoritesContract implements BaseColumns {
        public static final Uri contentUri = baseUri.buildUpon().appendPath("favorites").build();
        /**
         * The provider serves this path only for queries and getType, and its insert, update and
         * delete methods throw for it.
         */
        public static final Uri favoritesWithListUri = baseUri.buildUpon().appendPath("favoriteswithlist").build();
    }

    public static class SavedSearchesContract implements BaseColumns {
        public static final Uri contentUri = baseUri.buildUpon().appendPath("savedSearches").build();
    }
}
