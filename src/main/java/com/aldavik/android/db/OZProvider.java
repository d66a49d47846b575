/*
 * Content provider that maps URIs under one authority to three SQLite tables and to a read-only
 * join of favorites with their lists. Each operation turns the URI into an integer code through
 * the static matcher and builds its statement with SqlQueryBuilder; a code the operation has no
 * case for throws UnsupportedOperationException. Writes notify observers of the URI they were
 * given, and each query cursor registers on its request URI, so observers learn of changes and can
 * re-query. The helper is created in onCreate, and the database file is opened the first time an
 * operation runs.
 */
package com.aldavik.android.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.aldavik.android.util.SqlQueryBuilder;

public class OZProvider extends ContentProvider {

    /**
     * Filled once in the static block. The integer codes are the only link between URI shapes and
     * the switch cases in every method, so a new route needs matching cases in each method that
     * should serve it.
     */
    private static final UriMatcher uriMatcher;

    /**
     * Set in onCreate, which Android calls before the other provider methods; SQLiteOpenHelper
     * opens or creates oz.db only on the first getReadableDatabase or getWritableDatabase call.
     */
    private DatabaseHelper dbHelper;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI("com.aldavik.android.db.provider", "favoritesLists", 1);
        uriMatcher.addURI("com.aldavik.android.db.provider", "favoritesLists/*", 2);

        uriMatcher.addURI("com.aldavik.android.db.provider", "favorites", 3);
        uriMatcher.addURI("com.aldavik.android.db.provider", "favorites/list/*", 4);
        uriMatcher.addURI("com.aldavik.android.db.provider", "favorites/*", 5);
        // Code 6 is served only by query and getType; insert, update and delete all reject it.
        uriMatcher.addURI("com.aldavik.android.db.provider", "favoriteswithlist", 6);

        uriMatcher.addURI("com.aldavik.android.db.provider", "savedSearches", 7);
        uriMatcher.addURI("com.aldavik.android.db.provider", "savedSearches/*", 8);
    }

    /**
     * Deletes rows from the table the URI names and returns the count. Item codes 2, 5 and 8 take
     * the _id from the last path segment and add it as a condition alongside the caller's where.
     * Codes 4 and 6 throw.
     */
    public int delete(Uri uri, String where, String[] whereArgs) {
        SqlQueryBuilder builder = new SqlQueryBuilder();
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        int rows;

        switch (uriMatcher.match(uri)) {
            case 1:
                rows = builder.table("favorites_lists").where(where, whereArgs).delete(db);
                break;
            case 2:
                // For favoritesLists/12 this yields "12", which goes to the builder as a selection
                // argument, not as SQL text.
                String listId = uri.getLastPathSegment();
                rows = builder.table("favorites_lists").where("_id=?", new String[] { listId }).where(where, whereArgs).delete(db);
                break;
            case 3:
                rows = builder.table("favorites").where(where, whereArgs).delete(db);
                break;
            case 5:
                String favoriteId = uri.getLastPathSegment();
                rows = builder.table("favorites").where("_id=?", new String[] { favoriteId }).where(where, whereArgs).delete(db);
                break;
            case 7:
                rows = builder.table("saved_searches").where(where, whereArgs).delete(db);
                break;
            case 8:
                String searchId = uri.getLastPathSegment();
                rows = builder.table("saved_searches").where("_id=?", new String[] { searchId }).where(where, whereArgs).delete(db);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Observers are notified even when no row matched. The false third argument means this
        // change does not request a network sync.
        Context context = getContext();
        assert context != null;
        context.getContentResolver().notifyChange(uri, null, false);

        return rows;
    }

    /**
     * Returns dir MIME types for collection codes and item types for single-row codes. Codes 4 and
     * 6 reuse the favorites dir type because both return favorites rows.
     */
    public String getType(Uri uri) {
        String type;

        switch (uriMatcher.match(uri)) {
            case 1:
                type = "vnd.android.cursor.dir/vnd.ozsyncadapter.favoriteslists";
                break;
            case 2:
                type = "vnd.android.cursor.item/vnd.ozsyncadapter.favoriteslist";
                break;
            case 3:
                type = "vnd.android.cursor.dir/vnd.ozsyncadapter.favorites";
                break;
            case 4:
                type = "vnd.android.cursor.dir/vnd.ozsyncadapter.favorites";
                break;
            case 5:
                type = "vnd.android.cursor.item/vnd.ozsyncadapter.favorite";
                break;
            case 6:
                type = "vnd.android.cursor.dir/vnd.ozsyncadapter.favorites";
                break;
            case 7:
                type = "vnd.android.cursor.dir/vnd.ozsyncadapter.savedsearches";
                break;
            case 8:
                type = "vnd.android.cursor.item/vnd.ozsyncadapter.savedsearch";
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        return type;
    }

    public Uri insert(Uri uri, ContentValues values) {
        Uri result;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        assert db != null;
        long id;

        switch (uriMatcher.match(uri)) {
            case 1:
                id = db.insertOrThrow("favorites_lists", null, values);
                result = Uri.parse(DbContract.FavoritesListsContract.contentUri + "/" + id);
                break;
            case 2:
                throw new UnsupportedOperationException("Insert not supported on URI: " + uri);
            case 3:
                id = db.insertOrThrow("favorites", null, values);
                result = Uri.parse(DbContract.FavoritesContract.contentUri + "/" + id);
                break;
            case 4:
                throw new UnsupportedOperationException("Insert not supported on URI: " + uri);
            case 7:
                id = db.insertOrThrow("saved_searches", null, values);
                result = Uri.parse(DbContract.SavedSearchesContract.contentUri + "/" + id);
                break;
            case 8:
                throw new UnsupportedOperationException("Insert not supported on URI: " + uri);
            // Codes 5 and 6 also land here, so their message says unknown even though the matcher
            // recognises them.
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        Context context = getContext();
        assert context != null;
        context.getContentResolver().notifyChange(uri, null, false);
        return result;
    }

    /**
     * Only builds the helper, with no database I/O; returning true reports that the provider
     * loaded.
     */
    public boolean onCreate() {
        this.dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * Reads through the readable database. Item and per-list codes add their path-derived
     * condition before the table call, and then the caller's selection, projection and sort order
     * are applied. Each cursor is registered on the exact request URI, so a notifyChange on that
     * URI tells it to refresh.
     */
    public Cursor query (Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        SqlQueryBuilder builder = new SqlQueryBuilder();

        switch (uriMatcher.match(uri)) {
            case 1:
                builder.table("favorites_lists").where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                Context context = getContext();
                assert context != null;
                cursor.setNotificationUri(context.getContentResolver(), uri);
                break;
            case 2:
                builder.where("_id=?", new String[] { uri.getLastPathSegment() });
                builder.table("favorites_lists").where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                Context context1 = getContext();
                assert context1 != null;
                cursor.setNotificationUri(context1.getContentResolver(), uri);
                break;
            case 3:
                builder.table("favorites").where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                Context context2 = getContext();
                assert context2 != null;
                cursor.setNotificationUri(context2.getContentResolver(), uri);
                break;
            case 4:
                // For favorites/list/3, this returns only the favorites whose favorites_list_id is
                // 3.
                builder.where("favorites_list_id=?", new String[] { uri.getLastPathSegment() });
                builder.table("favorites").where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                Context context3 = getContext();
                assert context3 != null;
                cursor.setNotificationUri(context3.getContentResolver(), uri);
                break;
            case 6:
                // The LEFT JOIN keeps favorites whose list row is missing and gives them NULL list
                // columns. Both tables define _id, which SQLite rejects as ambiguous when
                // unqualified, so the mapToTable call names favorites for it.
                builder.table ("favorites LEFT JOIN favorites_lists ON ( favorites.favorites_list_id = favorites_lists._id )").mapToTable("_id", "favorites").where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                Context context4 = getContext();
                assert context4 != null;
                // None of this provider's writes notifies this URI, because each write method
                // rejects code 6.
                cursor.setNotificationUri(context4.getContentResolver(), uri);
                break;
            case 7:
                builder.table("saved_searches").where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                Context context5 = getContext();
                assert context5 != null;
                cursor.setNotificationUri(context5.getContentResolver(), uri);
                break;
            case 8:
                builder.where("_id=?", new String[] { uri.getLastPathSegment() });
                builder.table("saved_searches").where(selection, selectionArgs);
                cursor = builder.query(db, projection, sortOrder);
                Context context6 = getContext();
                assert context6 != null;
                cursor.setNotificationUri(context6.getContentResolver(), uri);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        return cursor;
    }

    /**
     * Uses the same routing as delete but applies values. FavoritesSync's soft deletes arrive
     * here; for example, state 2 sent to favoritesLists/5 goes through code 2 and changes only row
     * 5.
     */
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        SqlQueryBuilder builder = new SqlQueryBuilder();
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        int rows;

        switch (uriMatcher.match(uri)) {
            case 1:
                rows = builder.table("favorites_lists").where(where, whereArgs).update(db, values);
                break;
            case 2:
                String listId = uri.getLastPathSegment();
                rows = builder.table("favorites_lists").where("_id=?", new String[] { listId }).where(where, whereArgs).update(db, values);
                break;
            case 3:
                rows = builder.table("favorites").where(where, whereArgs).update(db, values);
                break;
            case 5:
                String favoriteId = uri.getLastPathSegment();
                rows = builder.table("favorites").where("_id=?", new String[] { favoriteId }).where(where, whereArgs).update(db, values);
                break;
            case 7:
                rows = builder.table("saved_searches").where(where, whereArgs).update(db, values);
                break;
            case 8:
                String searchId = uri.getLastPathSegment();
                rows = builder.table("saved_searches").where("_id=?", new String[] { searchId }).where(where, whereArgs).update(db, values);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        Context context = getContext();
        assert context != null;
        context.getContentResolver().notifyChange(uri, null, false);

        return rows;
    }

    /**
     * Owns the schema of oz.db. The tables are plain, with no foreign keys, so favorites_list_id
     * is never checked against favorites_lists.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper (Context context) {
            // Raising this version number makes SQLiteOpenHelper call onUpgrade on existing
            // installs.
            super(context, "oz.db", null, 1);
        }

        public void onCreate(SQLiteDatabase database) {
            // Every table has server_id, is_syncing and state, the columns FavoritesSync reads and
            // writes to track each row.
            database.execSQL("CREATE TABLE favorites_lists (_id INTEGER PRIMARY KEY,server_id INTEGER,name TEXT,is_syncing INTEGER,state INTEGER)");
            database.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY,server_id INTEGER,favorites_list_id INTEGER,fil_id INTEGER,is_syncing INTEGER,state INTEGER)");
            // SQLite keeps a value in a BLOB-declared column in the storage class it was written
            // with, so the JSON and id strings stay text.
            database.execSQL("CREATE TABLE saved_searches (_id INTEGER PRIMARY KEY,server_id INTEGER,name TEXT,query TEXT,latitude REAL,longitude REAL,data BLOB,data_ids BLOB,is_syncing INTEGER,state INTEGER)");
        }

        /**
         * Drops and recreates all three tables on any version increase, which discards every local
         * row, including those in state 2 or with is_syncing set.
         */
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            database.execSQL("DROP TABLE IF EXISTS favorites");
            database.execSQL("DROP TABLE IF EXISTS favorites_lists");
            database.execSQL("DROP TABLE IF EXISTS saved_searches");
            onCreate(database);
        }
    }
}
