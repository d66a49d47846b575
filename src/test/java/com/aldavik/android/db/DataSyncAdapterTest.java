/*
 * Drives DataSyncAdapter.onPerformSync directly against the app's content provider and the server
 * reached through OZApp.getApi(), all under the DEVICE id. The test seeds data on both sides,
 * syncs, and compares the server's lists, items and searches with the local rows. It then marks
 * rows with state 2, adds rows the server never knew, and syncs a second time to check that
 * deletions reach both sides. Local rows are seeded with state 1 and is_syncing 0. rows() reads
 * columns back in _id order, so the joined strings stay stable.
 */
package com.aldavik.android.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.aldavik.android.AppTest;
import com.aldavik.android.OZApp;
import com.aldavik.android.R;
import com.aldavik.android.api.FavoritesSearchApi;
import com.aldavik.android.api.data.FavoriteDAO;
import com.aldavik.android.api.data.FavoritesListDAO;
import com.aldavik.android.api.data.SavedSearch;
import com.aldavik.android.common.account.AnalyticsInitializer;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class DataSyncAdapterTest extends AppTest {
    private static final String DEVICE = "test-device";
    private final Uri lists = DbContract.FavoritesListsContract.contentUri;
    private final Uri favorites = DbContract.FavoritesContract.contentUri;
    private final Uri searches = DbContract.SavedSearchesContract.contentUri;

    private ContentResolver resolver() {
        return app.getContentResolver();
    }

    /** Inserts a row as the app does, column/value pairs. */
    private Uri insert(Uri uri, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            // pairs must alternate column name and value; an odd count throws
            // ArrayIndexOutOfBoundsException when it reaches the last name. String.valueOf stores
            // every value as text.
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return resolver().insert(uri, values);
    }

    /** The rows' columns, "a,b" per row, rows joined with ";", in _id order. */
    private String rows(Uri uri, String selection, String... columns) {
        // In _id order, rows that existed before a sync come ahead of the rows it inserts, which
        // gives "Local;Remote".
        Cursor cursor = resolver().query(uri, columns, selection, null, "_id");
        String s = "";
        while (cursor.moveToNext()) {
            // getString is used for every column, and string concatenation turns a null value into
            // the text "null".
            s += s.isEmpty() ? "" : ";";
            for (int i = 0; i < columns.length; i++) {
                s += (i > 0 ? "," : "") + cursor.getString(i);
            }
        }
        cursor.close();
        return s;
    }

    /** Runs the sync as the sync framework does for the app's account. */
    private void sync() {
        // A new Bundle and SyncResult are passed on each call; the result's counters are never
        // checked.
        new DataSyncAdapter(app, true).onPerformSync(AnalyticsInitializer.getAccount(app, true), new Bundle(),
                app.getString(R.string.authority), null, new SyncResult());
    }

    /** Local lists, favourites and searches reach the server, the server's come down, local deletes go up, a 400 on a delete still clears the row. */
    @Test
    public void syncsBothWays() throws Exception {
        FavoritesSearchApi api = OZApp.getApi();
        // Server-side data is created first so the sync has something to pull: a Remote list
        // holding branch 1013 and a search storing the ids "1009|1021".
        FavoritesListDAO remoteList = api.createFavoriteList(DEVICE, "Remote").execute().body();
        api.addFavoriteItem(DEVICE, remoteList.id, 1013).execute();
        api.createSavedSearch(DEVICE, "Remote search", "bar", "50.9", "6.9", "1009|1021").execute();
        // The local list has no server_id yet; its favourite refers to it by the local _id, taken
        // from the last segment of the returned Uri.
        Uri list = insert(lists, "name", "Local", "state", 1, "is_syncing", 0);
        insert(favorites, "fil_id", 1001, "favorites_list_id", list.getLastPathSegment(), "state", 1, "is_syncing", 0);
        insert(searches, "name", "Local search", "query", "", "latitude", 50.9, "longitude", 6.9, "data_ids", "1001", "state", 1, "is_syncing", 0);

        sync();
        List<FavoritesListDAO> serverLists = api.getFavoriteLists(DEVICE).execute().body();
        // The assertions expect the server to list in creation order: Remote at index 0 and the
        // pushed Local at index 1.
        assertEquals(2, serverLists.size());
        assertEquals("Local", serverLists.get(1).name);
        List<FavoriteDAO> items = api.getFavoriteItems(DEVICE).execute().body();
        assertEquals(2, items.size());
        assertEquals(1001, items.get(1).filId);
        // The favourite goes up with its list's server id, not the local one.
        assertEquals(serverLists.get(1).id, items.get(1).listId);
        List<SavedSearch> serverSearches = api.getSavedSearches(DEVICE).execute().body();
        assertEquals("Local search", serverSearches.get(1).name);
        assertEquals("Local;Remote", rows(lists, null, "name"));
        assertEquals("1001;1013", rows(favorites, null, "fil_id"));
        // A pulled search keeps its data_ids text exactly as the server sent it.
        assertEquals("Local search,1001;Remote search,1009|1021", rows(searches, null, "name", "data_ids"));

        ContentValues deleted = new ContentValues();
        deleted.put("state", 2);
        // Setting state 2 marks rows for the next sync rather than deleting them; the list, its
        // favourite and the search are all marked.
        resolver().update(favorites, deleted, "fil_id=1001", null);
        resolver().update(lists, deleted, "name='Local'", null);
        resolver().update(searches, deleted, "name='Local search'", null);
        // Deleted locally and unknown to the server, which answers 400: the rows go all the same.
        Uri gone = insert(lists, "name", "Gone", "server_id", 900, "state", 2, "is_syncing", 0);
        // The second favourite refers to the Gone list by its local _id, the same way the first
        // one did.
        insert(favorites, "fil_id", 1002, "server_id", 901, "favorites_list_id", gone.getLastPathSegment(), "state", 2, "is_syncing", 0);
        insert(searches, "name", "Gone search", "server_id", 902, "state", 2, "is_syncing", 0);
        sync();
        // After the second sync, only the Remote data remains on both sides: one list, branch 1013
        // and one search.
        assertEquals(1, api.getFavoriteLists(DEVICE).execute().body().size());
        assertEquals(1013, api.getFavoriteItems(DEVICE).execute().body().get(0).filId);
        assertEquals(1, api.getSavedSearches(DEVICE).execute().body().size());
        assertEquals("Remote", rows(lists, null, "name"));
        assertEquals("1013", rows(favorites, null, "fil_id"));
        assertEquals("Remote search", rows(searches, null, "name"));
    }
}
