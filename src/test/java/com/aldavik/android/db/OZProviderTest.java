/*
 * Exercises the app's ContentProvider through the application's ContentResolver under Robolectric.
 * It covers the URIs for lists, favourites, favourites per list, favourites joined with their
 * list, and saved searches. values() and item() build the inputs, rows() reads a single column
 * back sorted by that column, and refused() expects UnsupportedOperationException for every URI
 * and operation the provider rejects. The third test looks at how SqlQueryBuilder merges a URI's
 * own _id or list filter with the caller's selection and args, and how the join qualifies column
 * names. The expected ids start at 1, so each test relies on empty tables.
 */
package com.aldavik.android.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class OZProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private final Uri lists = DbContract.FavoritesListsContract.contentUri;
    private final Uri favorites = DbContract.FavoritesContract.contentUri;
    private final Uri joined = DbContract.FavoritesContract.favoritesWithListUri;
    private final Uri searches = DbContract.SavedSearchesContract.contentUri;

    private static ContentValues values(Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            // Each value is stored through String.valueOf, e.g. 50.9 becomes "50.9"; names and
            // values must alternate.
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return values;
    }

    private static Uri item(Uri uri, Object id) {
        // An item URI is the collection URI with the row id appended as one more segment, e.g.
        // lists plus "/1".
        return uri.buildUpon().appendPath(String.valueOf(id)).build();
    }

    /** The values of column in the rows of a query, joined with ",". */
    private String rows(Uri uri, String column, String selection, String... args) {
        // Sorting by the requested column makes the result independent of insert order, e.g.
        // "House,Work".
        Cursor cursor = resolver.query(uri, new String[]{column}, selection, args, column);
        StringBuilder s = new StringBuilder();
        while (cursor.moveToNext()) {
            s.append(s.length() > 0 ? "," : "").append(cursor.getString(0));
        }
        cursor.close();
        return s.toString();
    }

    /** Each accepted URI queries, inserts, updates and deletes the rows it names. */
    @Test
    public void everyUriWorksOnWhatItNames() {
        Uri home = resolver.insert(lists, values("name", "Home", "state", 1));
        String work = resolver.insert(lists, values("name", "Work", "state", 1)).getLastPathSegment();
        // The first insert into empty tables returns the item URI with _id 1.
        assertEquals(item(lists, 1), home);
        assertEquals("Work", rows(item(lists, work), "name", null));
        // Updating an item URI touches only that row, so the count is 1.
        assertEquals(1, resolver.update(home, values("name", "House"), null, null));
        assertEquals("House,Work", rows(lists, "name", null));

        Uri first = resolver.insert(favorites, values("fil_id", 1001, "favorites_list_id", 1, "state", 1));
        resolver.insert(favorites, values("fil_id", 1002, "favorites_list_id", work, "state", 1));
        resolver.insert(favorites, values("fil_id", 1003, "favorites_list_id", work, "state", 2));
        // The "/list/" URI filters on favorites_list_id, so it returns Work's two rows whatever
        // their state is.
        assertEquals("1002,1003", rows(Uri.parse(favorites + "/list/" + work), "fil_id", null));
        assertEquals("1001,1002,1003", rows(favorites, "fil_id", null));
        // The joined URI exposes the list's name on each favourite: fil_id 1001 belongs to list 1,
        // which was renamed House.
        assertEquals("House", rows(joined, "name", "fil_id=?", "1001"));
        assertEquals(1, resolver.update(first, values("state", 0), null, null));
        assertEquals("1001", rows(favorites, "fil_id", "state=0"));
        assertEquals(1, resolver.delete(first, null, null));
        // On the collection URI, the caller's selection and args apply as given: both Work
        // favourites get state 2, and the delete then removes those two rows.
        assertEquals(2, resolver.update(favorites, values("state", 2), "favorites_list_id=?", new String[]{work}));
        assertEquals(2, resolver.delete(favorites, "state=2", null));
        assertEquals("", rows(favorites, "fil_id", null));

        Uri search = resolver.insert(searches, values("name", "Shops", "query", "", "latitude", 50.9, "state", 1));
        resolver.insert(searches, values("name", "Bars", "state", 1));
        assertEquals("50.9", rows(search, "latitude", null));
        assertEquals(1, resolver.update(search, values("state", 2), null, null));
        // After the item update, only Bars still has state 1, so one row changes.
        assertEquals(1, resolver.update(searches, values("state", 0), "state=1", null));
        assertEquals(1, resolver.delete(search, null, null));
        // A collection delete with no selection removes every remaining row, which here is only
        // Bars.
        assertEquals(1, resolver.delete(searches, null, null));

        assertEquals(1, resolver.delete(home, null, null));
        // Only Work is left by now, so the count is 1.
        assertEquals(1, resolver.delete(lists, null, null));
        assertEquals("", rows(lists, "name", null));
    }

    private static void refused(String what, Runnable call) {
        // fail() throws AssertionError, which this catch does not take, so a call that does not
        // throw fails the test under the given description.
        try {
            call.run();
            fail(what);
        } catch (UnsupportedOperationException expected) {
        }
    }

    /** URIs that the provider refuses throw. */
    @Test
    public void refusedUrisThrow() {
        Uri favoritesList = Uri.parse(favorites + "/list/1");
        Uri unknown = DbContract.baseUri.buildUpon().appendPath("other").build();
        // Of the URIs used here, only the three collection URIs accept inserts; item, per-list,
        // join and unknown paths all refuse them.
        for (Uri uri : new Uri[]{item(lists, 1), item(favorites, 1), favoritesList, item(searches, 1), joined, unknown}) {
            refused("insert " + uri, () -> resolver.insert(uri, values("name", "x")));
        }
        // The per-list and join URIs accept queries, but they refuse update and delete.
        for (Uri uri : new Uri[]{favoritesList, joined, unknown}) {
            refused("update " + uri, () -> resolver.update(uri, values("state", 2), null, null));
            refused("delete " + uri, () -> resolver.delete(uri, null, null));
        }
        // A single favourite cannot be queried through its item URI, unlike a list or a saved
        // search.
        for (Uri uri : new Uri[]{item(favorites, 1), unknown}) {
            refused("query " + uri, () -> resolver.query(uri, null, null, null, null));
        }
    }

    /** SqlQueryBuilder ANDs where clauses with their args in order, skips empty ones, qualifies mapped columns. */
    @Test
    public void whereClausesCombine() {
        String home = resolver.insert(lists, values("name", "Home", "state", 1)).getLastPathSegment();
        String work = resolver.insert(lists, values("name", "Work", "state", 0)).getLastPathSegment();
        resolver.insert(favorites, values("fil_id", 1001, "favorites_list_id", work, "state", 1));
        resolver.insert(favorites, values("fil_id", 1002, "favorites_list_id", work, "state", 0));

        // The _id filter added before table() and the caller's clause both hold, args in order.
        assertEquals("Home", rows(item(lists, home), "name", "name=?", "Home"));
        // The URI's _id and the caller's name must both match; Home's row is not named Work, so
        // the result is empty.
        assertEquals("", rows(item(lists, home), "name", "name=?", "Work"));
        // The list id comes first, then the caller's "0" and "1000" in order, which leaves only
        // 1002 (state 0, fil_id above 1000).
        assertEquals("1002", rows(Uri.parse(favorites + "/list/" + work), "fil_id", "state=? AND fil_id>?", "0", "1000"));
        // An empty or null selection adds no clause.
        assertEquals("Home,Work", rows(lists, "name", ""));
        assertEquals("Home", rows(item(lists, home), "name", ""));
        // The _id filter added after table(), in update and delete.
        assertEquals(0, resolver.update(item(lists, work), values("name", "Job"), "state=?", new String[]{"1"}));
        assertEquals(1, resolver.update(item(lists, work), values("name", "Job"), "state=?", new String[]{"0"}));
        // Home is not named Job, so the _id and the selection together match no row and nothing is
        // deleted.
        assertEquals(0, resolver.delete(item(lists, home), "name=?", new String[]{"Job"}));
        assertEquals("Home,Job", rows(lists, "name", null));

        // The join qualifies a bare _id, not one after a dot nor inside another name.
        Cursor cursor = resolver.query(joined, new String[]{"_id", "favorites_lists._id", "name"},
                "_id > ? AND favorites_list_id = ?", new String[]{"1", work}, null);
        // Only favourite _id 2 passes "_id > 1". The bare _id resolves to the favourites table,
        // while favorites_lists._id reads Work's id and favorites_list_id is left as written.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(2, cursor.getLong(0));
        assertEquals(Long.parseLong(work), cursor.getLong(1));
        assertEquals("Job", cursor.getString(2));
        cursor.close();
    }
}
