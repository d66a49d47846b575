/*
 * Static helpers that change favorites, favorite lists and saved searches through a
 * ContentResolver, so each write goes to the provider at DbContract's URIs and notifies its
 * observers. Deletion is mostly soft: rows get state 2, which isFavorite ignores, while new or
 * re-saved rows get state 1. The is_syncing and server_id columns decide whether a row may be
 * changed or removed outright.
 */
package com.aldavik.android.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.db.DbContract.FavoritesContract;
import com.aldavik.android.db.DbContract.FavoritesListsContract;
import com.aldavik.android.db.DbContract.SavedSearchesContract;
import com.google.gson.Gson;

import java.util.List;

public class FavoritesSync {

    /**
     * Soft-deletes a list and its favorites. A favorite with server_id 0 that is not syncing is
     * removed outright, and every other matched one gets state 2. Rows whose server_id is NULL
     * match none of the three statements and stay as they are.
     */
    public static void deleteFavoritesList(ContentResolver resolver, String listId) {
        Uri favoritesUri = FavoritesContract.contentUri;
        ContentValues values = new ContentValues();
        values.put("state", 2);
        resolver.update(favoritesUri, values,"favorites_list_id = ? AND server_id > 0",new String[] { listId });

        resolver.update(favoritesUri, values,"favorites_list_id = ? AND is_syncing = 1 AND server_id = 0",new String[] { listId });

        resolver.delete(favoritesUri, "favorites_list_id = ? AND is_syncing = 0 AND server_id = 0",new String[] { listId });

        Uri listUri = FavoritesListsContract.contentUri.buildUpon().appendPath(listId).build();

        ContentValues listValues = new ContentValues();
        listValues.put("state", 2);
        resolver.update(listUri, listValues, null, null);
    }

    /**
     * lat and lon are parsed before the insert, so a non-numeric value throws
     * NumberFormatException and a null one NullPointerException, with nothing inserted. data is
     * stored as its Gson JSON text, and server_id is left NULL.
     */
    public static void insertSavedSearch(ContentResolver resolver, String name, String query, String lat, String lon, List<FilialeDAO> data, String data_ids) throws NumberFormatException {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("query", query);
        values.put("latitude", Double.parseDouble(lat));
        values.put("longitude", Double.parseDouble(lon));
        values.put("data", (new Gson()).toJson(data));
        values.put("data_ids", data_ids);
        values.put("state", 1);
        values.put("is_syncing", 0);
        resolver.insert(SavedSearchesContract.contentUri, values);
    }

    /**
     * Returns false only when a row for this filiale and list exists with is_syncing not 0, and
     * leaves it unchanged. An existing idle row is set back to state 1, and a missing one is
     * inserted with server_id 0. Only the first matching row's is_syncing is read, but the update
     * covers every match.
     */
    public static boolean saveFavorite(ContentResolver resolver, String filialeId, String listId) {
        boolean saved;
        ContentValues values = new ContentValues();
        values.put("state", 1);

        Cursor cursor = resolver.query(FavoritesContract.contentUri, null, "fil_id = ? AND favorites_list_id = ? ", new String[] { filialeId, listId }, null);
        assert cursor != null;
        if (cursor.moveToFirst()) {
            if (cursor.getInt(cursor.getColumnIndex("is_syncing")) == 0) {
                resolver.update(FavoritesContract.contentUri, values, "fil_id = ? AND favorites_list_id = ? ", new String[] { filialeId, listId });
                saved = true;
            } else {
                saved = false;
            }
        } else {
            values.put("fil_id", filialeId);
            values.put("favorites_list_id", listId);
            values.put("server_id", 0);
            values.put("is_syncing", 0);
            resolver.insert(FavoritesContract.contentUri, values);
            saved = true;
        }
        // Every branch falls through to here, so the cursor is closed on each path.
        cursor.close();
        return saved;
    }

    /**
     * Marks the filiale's favorites in every list, whatever their is_syncing value.
     */
    public static void deleteFavorite(ContentResolver resolver, String filialeId) {
        Uri favoritesUri = FavoritesContract.contentUri;
        ContentValues values = new ContentValues();
        values.put("state", 2);
        resolver.update(favoritesUri, values,"fil_id = ?", new String[] { filialeId });
    }

    /**
     * Counts the filiale's rows whose state is not 2. A NULL state also fails the <> test, so that
     * row is not counted.
     */
    public static boolean isFavorite(ContentResolver resolver, String filialeId) {
        Cursor cursor = resolver.query(FavoritesContract.contentUri, null, "fil_id = ? AND state <> 2", new String[] { filialeId }, null);
        assert cursor != null;
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    public static void deleteSavedSearch(ContentResolver resolver, String searchId) {
        // The appended id routes to the provider's single-row saved-search case, so only that _id
        // gets state 2.
        Uri uri = SavedSearchesContract.contentUri.buildUpon().appendPath(searchId).build();

        ContentValues values = new ContentValues();
        values.put("state", 2);
        resolver.update(uri, values, null, null);
    }
}
