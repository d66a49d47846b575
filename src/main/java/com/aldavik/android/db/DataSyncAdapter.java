/*
 * Keeps three local tables (favorites lists, favorites and saved searches) in step with a remote
 * API, sending the device's ANDROID_ID with every call. Each sync method pulls the server's rows,
 * deletes local rows the server lacks that carry no pending state, inserts server rows not yet
 * present locally and applies these in one batch. It then pushes local rows with state > 0 (1
 * created, 2 deleted) one at a time, setting is_syncing while each push runs. onPerformSync runs
 * lists before favorites because favorite inserts look up the local list by its server id. An
 * uncaught exception in one method skips the methods after it.
 */
package com.aldavik.android.db;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.util.LongSparseArray;

import com.aldavik.android.OZApp;
import com.aldavik.android.api.data.FavoriteDAO;
import com.aldavik.android.api.data.FavoritesListDAO;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.api.data.SavedSearch;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Sync adapter whose three sync methods share one ContentResolver and talk to the provider by URI,
 * not through the ContentProviderClient passed to onPerformSync.
 */
public class DataSyncAdapter extends AbstractThreadedSyncAdapter {
    private static final String TAG = DataSyncAdapter.class.getSimpleName();

    /**
     * Taken from the constructor's context and used for every local query, batch, update and
     * delete in the sync methods.
     */
    ContentResolver resolver;

    public DataSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        resolver = context.getContentResolver();
    }

    /**
     * Cursors below read columns by index, so this order is relied on: 0 _id, 1 server_id, 2 name,
     * 3 state.
     */
    private static final String[] listProjection = new String[]{"_id", "server_id", "name", "state"};

    /**
     * Index 4 is state, which syncFavorites reads during the pull phase.
     */
    private static final String[] favoriteProjection = new String[]{"_id", "server_id", "fil_id", "favorites_list_id", "state"};

    /**
     * Only valid against the favorites-with-list join URI; index 5 is the owning list's server id,
     * aliased LIST_SERVER_ID, used when pushing a favorite.
     */
    private static final String[] joinedFavoriteProjection = new String[]{"favorites._id", "favorites.server_id", "favorites.fil_id", "favorites.favorites_list_id", "favorites.state", "favorites_lists.server_id as LIST_SERVER_ID"};

    /**
     * Index 8 is state; indexes 4 and 5 (coordinates) are read as strings in the push phase.
     */
    private static final String[] searchProjection = new String[]{"_id", "server_id", "name", "query", "latitude", "longitude", "data", "data_ids", "state"};

    /**
     * Pull then push for saved searches. Nothing happens, not even the push of local changes,
     * unless the list request succeeds.
     */
    private void syncSavedSearches() throws IOException, OperationApplicationException, RemoteException {
        ArrayList<ContentProviderOperation> operations;

        Response<List<SavedSearch>> response = OZApp.getApi().getSavedSearches(getAndroidId()).execute();
        if (response.isSuccessful()) {
            operations = new ArrayList<>();
            LongSparseArray<SavedSearch> searches = new LongSparseArray<>();

            // Keyed by server id, so if the server repeats an id the last entry wins.
            for (SavedSearch search : response.body()) {
                searches.put(search.id, search);
            }

            // Drop local rows the server no longer has, unless they carry pending local changes
            Uri uri = DbContract.SavedSearchesContract.contentUri;
            Cursor cursor = resolver.query(uri, searchProjection, null, null, null);
            // A null cursor would fail at moveToNext; that exception reaches the generic handler
            // in onPerformSync.
            assert cursor != null;
            while (cursor.moveToNext()) {
                int localId = cursor.getInt(0);
                long serverId = cursor.getLong(1);
                int state = cursor.getInt(8);

                // A match is removed from the map, so afterwards the map holds only server rows
                // missing locally. Matched local rows are left unchanged. Example: server ids {5,
                // 7}; local rows (server_id 5, state 0), (9, 0), (0, 1) leave 5 untouched, delete
                // 9 and keep the pending row; 7 is inserted.
                if (searches.get(serverId) != null) {
                    searches.remove(serverId);
                } else if (state <= 0) {
                    operations.add(ContentProviderOperation.newDelete(DbContract.SavedSearchesContract.contentUri.buildUpon().appendPath(Integer.toString(localId)).build()).build());
                }
            }
            cursor.close();

            // Each remaining search needs its branch list before it can be inserted; if that
            // request fails, the search is skipped this run and comes back as unmatched on the
            // next sync.
            for (int i = 0; i < searches.size(); i++) {
                SavedSearch search = searches.get(searches.keyAt(i));

                Response<List<FilialeDAO>> filialenResponse = OZApp.getApi().fetchBranchesCallByIds(search.data).execute();
                if (filialenResponse.isSuccessful()) {
                    List<FilialeDAO> filials = filialenResponse.body();

                    // Distances are filled in only when both coordinates are nonzero. distanceTo
                    // gives metres, divided here to km and formatted in US locale with at most one
                    // fraction digit: 12345 m gives "12.3", 2000 m gives "2".
                    if (search.latitude != 0 && search.longitude != 0) {
                        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                        format.setMaximumFractionDigits(1);
                        format.setMinimumFractionDigits(0);
                        Location userLocation = new Location("");
                        userLocation.setLatitude(search.latitude);
                        userLocation.setLongitude(search.longitude);
                        for (FilialeDAO filiale : filials) {
                            Location filialeLocation = new Location("");
                            filialeLocation.setLatitude(filiale.latitude);
                            filialeLocation.setLongitude(filiale.longitude);
                            float itemDistance = userLocation.distanceTo(filialeLocation) / 1000;
                            filiale.entfernung = format.format(itemDistance);
                        }
                    }

                    // data stores the branch list as JSON; filialenResponse.body() is the same
                    // list as filials, so the distance strings set above are included.
                    operations.add(ContentProviderOperation.newInsert(DbContract.SavedSearchesContract.contentUri)
                            .withValue("server_id", search.id)
                            .withValue("name", search.name)
                            .withValue("query", search.query)
                            .withValue("latitude", search.latitude)
                            .withValue("longitude", search.longitude)
                            .withValue("data", new Gson().toJson(filialenResponse.body()))
                            .withValue("data_ids", search.data)
                            .withValue("is_syncing", 0)
                            .withValue("state", 0)
                            .build());
                }
            }
            // Deletes and inserts are applied before the unsynced query below, so that query sees
            // the table after the pull.
            resolver.applyBatch("com.aldavik.android.db.provider", operations);

            // Pending rows are copied into a list so the cursor can be closed before network calls
            // and updates on the same rows.
            Cursor unsynced = resolver.query(uri, searchProjection, "state > 0", null, null);
            assert unsynced != null;
            ArrayList<SavedSearchRow> rows = new ArrayList<>();

            while (unsynced.moveToNext()) {
                SavedSearchRow row = new SavedSearchRow();
                row.localId = unsynced.getLong(0);
                row.serverId = unsynced.getLong(1);
                row.name = unsynced.getString(2);
                row.query = unsynced.getString(3);
                row.latitude = unsynced.getString(4);
                row.longitude = unsynced.getString(5);
                row.dataIds = unsynced.getString(7);
                row.state = unsynced.getInt(8);
                rows.add(row);
            }
            unsynced.close();

            for (SavedSearchRow row : rows) {
                // Each pending row is addressed by its local _id for the updates and deletes
                // below.
                Uri _uri = DbContract.SavedSearchesContract.contentUri.buildUpon().appendPath(Long.toString(row.localId)).build();

                ContentValues cv = new ContentValues();
                cv.put("is_syncing", 1);
                // Marks the row as in flight; each branch below either clears the flag or deletes
                // the row.
                resolver.update(_uri, cv, null, null);

                // state 1: created locally, state 2: deleted locally
                switch (row.state) {
                    case 1:
                        // On success the server's values overwrite the local ones, and server_id
                        // plus state 0 mark the row as synced. On failure only the flag is
                        // cleared, so state stays 1 and the create is retried on the next sync.
                        Response<SavedSearch> savedResponse = OZApp.getApi().createSavedSearch(getAndroidId(), row.name, row.query, row.latitude, row.longitude, row.dataIds).execute();
                        if (savedResponse.isSuccessful()) {
                            SavedSearch search = savedResponse.body();

                            ContentValues _cv = new ContentValues();
                            _cv.put("name", search.name);
                            _cv.put("query", search.query);
                            _cv.put("latitude", search.latitude);
                            _cv.put("longitude", search.longitude);
                            _cv.put("data_ids", search.data);
                            _cv.put("server_id", search.id);
                            _cv.put("state", 0);
                            _cv.put("is_syncing", 0);
                            resolver.update(_uri, _cv, null, null);
                        } else {
                            ContentValues _cv = new ContentValues();
                            _cv.put("is_syncing", 0);
                            resolver.update(_uri, _cv, null, null);
                        }
                        break;
                    case 2:
                        // A row with no server id never reached the server and is only removed
                        // locally. A 400 reply is handled like success and the local row is
                        // deleted. Any other failure keeps state 2 for a retry.
                        if (row.serverId > 0) {
                            Response<ResponseBody> deleteResponse = OZApp.getApi().deleteSavedSearch(getAndroidId(), row.serverId).execute();
                            if (deleteResponse.isSuccessful() || deleteResponse.code() == 400) {
                                resolver.delete(_uri, null, null);
                            } else {
                                ContentValues _cv = new ContentValues();
                                _cv.put("is_syncing", 0);
                                resolver.update(_uri, _cv, null, null);
                            }
                        } else {
                            resolver.delete(_uri, null, null);
                        }
                        break;
                    // States other than 1 and 2 are not pushed; only the in-flight flag is
                    // cleared.
                    default:
                        ContentValues _cv = new ContentValues();
                        _cv.put("is_syncing", 0);
                        resolver.update(_uri, _cv, null, null);
                        break;
                }
            }
        }
    }

    /**
     * Holds one pending row's columns so the cursor can be closed before the push loop.
     */
    private static class SavedSearchRow {
        public long localId;
        public long serverId;
        public String name;
        public String query;
        public String latitude;
        public String longitude;
        public String dataIds;
        public int state;
    }

    /**
     * Same pull-then-push pattern for favorites. A server favorite is inserted only if its list
     * already exists locally, which is why syncFavoritesLists runs first.
     */
    private void syncFavorites() throws IOException, RemoteException, OperationApplicationException {
        ArrayList<ContentProviderOperation> operations;

        Response<List<FavoriteDAO>> response = OZApp.getApi().getFavoriteItems(getAndroidId()).execute();
        if (response.isSuccessful()) {
            operations = new ArrayList<>();
            LongSparseArray<FavoriteDAO> favorites = new LongSparseArray<>();

            for (FavoriteDAO dao : response.body()) {
                favorites.put(dao.id, dao);
            }

            // Drop local rows the server no longer has, unless they carry pending local changes
            Uri uri = DbContract.FavoritesContract.contentUri;
            Cursor cursor = resolver.query(uri, favoriteProjection, null, null, null);
            assert cursor != null;
            while (cursor.moveToNext()) {
                int localId = cursor.getInt(0);
                long serverId = cursor.getLong(1);
                int state = cursor.getInt(4);

                if (favorites.get(serverId) != null) {
                    favorites.remove(serverId);
                } else if (state <= 0) {
                    operations.add(ContentProviderOperation.newDelete(DbContract.FavoritesContract.contentUri.buildUpon().appendPath(Integer.toString(localId)).build()).build());
                }
            }
            cursor.close();

            for (int i = 0; i < favorites.size(); i++) {
                FavoriteDAO dao = favorites.get(favorites.keyAt(i));
                // Resolves the server list id to the local _id stored in favorites_list_id. If no
                // local list matches, the favorite is not inserted this run.
                Cursor localListCursor = resolver.query(DbContract.FavoritesListsContract.contentUri, listProjection, "server_id = ?", new String[]{Long.toString(dao.listId)}, null);
                assert localListCursor != null;
                if (localListCursor.moveToFirst()) {
                    long localListId = localListCursor.getLong(0);
                    operations.add(ContentProviderOperation.newInsert(DbContract.FavoritesContract.contentUri)
                            .withValue("server_id", dao.id)
                            .withValue("fil_id", dao.filId)
                            .withValue("favorites_list_id", localListId)
                            .withValue("state", 0)
                            .withValue("is_syncing", 0).build());
                }
                localListCursor.close();
            }
            resolver.applyBatch("com.aldavik.android.db.provider", operations);

            // The join supplies the list's server id at index 5; the API calls below use it
            // instead of the local favorites_list_id.
            Cursor unsynced = resolver.query(DbContract.FavoritesContract.favoritesWithListUri, joinedFavoriteProjection, "favorites.state > 0", null, null);
            assert unsynced != null;
            ArrayList<FavoriteRow> rows = new ArrayList<>();

            while (unsynced.moveToNext()) {
                FavoriteRow row = new FavoriteRow();
                row.localId = unsynced.getLong(0);
                row.serverId = unsynced.getLong(1);
                row.filId = unsynced.getLong(2);
                row.listServerId = unsynced.getLong(5);
                row.state = unsynced.getInt(4);
                rows.add(row);
            }
            unsynced.close();

            for (FavoriteRow row : rows) {
                Uri _uri = DbContract.FavoritesContract.contentUri.buildUpon().appendPath(Long.toString(row.localId)).build();

                ContentValues cv = new ContentValues();
                cv.put("is_syncing", 1);
                resolver.update(_uri, cv, null, null);

                // state 1: created locally, state 2: deleted locally
                switch (row.state) {
                    case 1:
                        // Unlike the other two methods, failures here are caught per row, so one
                        // failing favorite clears its flag and the loop continues with the next.
                        try {
                            Response<FavoriteDAO> favoriteResponse = OZApp.getApi().addFavoriteItem(getAndroidId(), row.listServerId, row.filId).execute();
                            if (favoriteResponse.isSuccessful()) {
                                FavoriteDAO dao = favoriteResponse.body();
                                // The response's list id is mapped back to a local list; if none
                                // exists, only the flag is cleared and the row stays state 1 to
                                // retry later.
                                Cursor localListCursor = resolver.query(DbContract.FavoritesListsContract.contentUri, new String[]{"_id"}, "server_id = ?", new String[]{Long.toString(dao.listId)}, null);
                                assert localListCursor != null;
                                if (localListCursor.moveToFirst()) {
                                    long localListId = localListCursor.getLong(0);
                                    ContentValues _cv = new ContentValues();
                                    _cv.put("fil_id", dao.filId);
                                    _cv.put("server_id", dao.id);
                                    _cv.put("favorites_list_id", localListId);
                                    _cv.put("state", 0);
                                    _cv.put("is_syncing", 0);
                                    resolver.update(_uri, _cv, null, null);
                                } else {
                                    ContentValues _cv = new ContentValues();
                                    _cv.put("is_syncing", 0);
                                    resolver.update(_uri, _cv, null, null);
                                }
                                localListCursor.close();
                            } else {
                                ContentValues _cv = new ContentValues();
                                _cv.put("is_syncing", 0);
                                resolver.update(_uri, _cv, null, null);
                            }
                        } catch (Exception e) {
                            ContentValues _cv = new ContentValues();
                            _cv.put("is_syncing", 0);
                            resolver.update(_uri, _cv, null, null);
                        }
                        break;
                    case 2:
                        if (row.serverId > 0) {
                            try {
                                // Removal is addressed by list server id and fil_id, not by the
                                // favorite's own server id. A 400 reply is handled like success.
                                Response<ResponseBody> deleteResponse = OZApp.getApi().removeFavoriteItem(getAndroidId(), row.listServerId, row.filId).execute();
                                if (deleteResponse.isSuccessful() || deleteResponse.code() == 400) {
                                    resolver.delete(_uri, null, null);
                                } else {
                                    ContentValues _cv = new ContentValues();
                                    _cv.put("is_syncing", 0);
                                    resolver.update(_uri, _cv, null, null);
                                }
                            } catch (Exception e) {
                                ContentValues _cv = new ContentValues();
                                _cv.put("is_syncing", 0);
                                resolver.update(_uri, _cv, null, null);
                            }
                        } else {
                            // Never uploaded, so the pending delete needs only a local removal.
                            resolver.delete(_uri, null, null);
                        }
                        break;
                    default:
                        ContentValues _cv = new ContentValues();
                        _cv.put("is_syncing", 0);
                        resolver.update(_uri, _cv, null, null);
                        break;
                }
            }
        }
    }

    /**
     * Pending favorite columns, with the owning list's server id taken from the join.
     */
    private static class FavoriteRow {
        public long localId;
        public long serverId;
        public long filId;
        public long listServerId;
        public int state;
    }

    /**
     * Same pull-then-push pattern for favorites lists. It runs first in onPerformSync so that
     * favorite inserts and pushes can resolve list ids.
     */
    private void syncFavoritesLists() throws IOException, RemoteException, OperationApplicationException {
        ArrayList<ContentProviderOperation> operations;

        Response<List<FavoritesListDAO>> response = OZApp.getApi().getFavoriteLists(getAndroidId()).execute();
        if (response.isSuccessful()) {
            operations = new ArrayList<>();
            LongSparseArray<FavoritesListDAO> lists = new LongSparseArray<>();

            for (FavoritesListDAO dao : response.body()) {
                lists.put(dao.id, dao);
            }

            // Drop local rows the server no longer has, unless they carry pending local changes
            Uri uri = DbContract.FavoritesListsContract.contentUri;
            Cursor cursor = resolver.query(uri, listProjection, null, null, null);
            assert cursor != null;
            while (cursor.moveToNext()) {
                int localId = cursor.getInt(0);
                long serverId = cursor.getLong(1);
                int state = cursor.getInt(3);

                // Matched lists are left as they are; only unmatched lists with state <= 0 are
                // queued for deletion.
                if (lists.get(serverId) != null) {
                    lists.remove(serverId);
                } else if (state <= 0) {
                    operations.add(ContentProviderOperation.newDelete(DbContract.FavoritesListsContract.contentUri.buildUpon().appendPath(Integer.toString(localId)).build()).build());
                }
            }
            cursor.close();

            for (int i = 0; i < lists.size(); i++) {
                FavoritesListDAO dao = lists.get(lists.keyAt(i));

                // New lists need only server_id and name; they are stored with state 0 as already
                // synced.
                operations.add(ContentProviderOperation.newInsert(DbContract.FavoritesListsContract.contentUri)
                        .withValue("server_id", dao.id)
                        .withValue("name", dao.name)
                        .withValue("state", 0)
                        .build());
            }
            resolver.applyBatch("com.aldavik.android.db.provider", operations);

            Cursor unsynced = resolver.query(uri, listProjection, "state > 0", null, null);
            assert unsynced != null;
            ArrayList<FavoritesListRow> rows = new ArrayList<>();

            while (unsynced.moveToNext()) {
                FavoritesListRow row = new FavoritesListRow();
                row.localId = unsynced.getLong(0);
                row.serverId = unsynced.getLong(1);
                row.name = unsynced.getString(2);
                row.state = unsynced.getInt(3);
                rows.add(row);
            }
            unsynced.close();

            for (FavoritesListRow row : rows) {
                Uri _uri = DbContract.FavoritesListsContract.contentUri.buildUpon().appendPath(Long.toString(row.localId)).build();

                ContentValues cv = new ContentValues();
                cv.put("is_syncing", 1);
                resolver.update(_uri, cv, null, null);

                // state 1: created locally, state 2: deleted locally
                switch (row.state) {
                    case 1:
                        // Creates the list by name; the returned server id is written back so
                        // later favorite pushes can join to it.
                        Response<FavoritesListDAO> listResponse = OZApp.getApi().createFavoriteList(getAndroidId(), row.name).execute();
                        if (listResponse.isSuccessful()) {
                            FavoritesListDAO dao = listResponse.body();
                            ContentValues _cv = new ContentValues();
                            _cv.put("name", dao.name);
                            _cv.put("server_id", dao.id);
                            _cv.put("state", 0);
                            _cv.put("is_syncing", 0);
                            resolver.update(_uri, _cv, null, null);
                        } else {
                            ContentValues _cv = new ContentValues();
                            _cv.put("is_syncing", 0);
                            resolver.update(_uri, _cv, null, null);
                        }
                        break;
                    case 2:
                        if (row.serverId > 0) {
                            // Deleting by server id; a 400 reply is handled like success and the
                            // local row is removed, other failures leave state 2 for the next
                            // sync.
                            Response<ResponseBody> deleteResponse = OZApp.getApi().deleteFavoriteList(getAndroidId(), row.serverId).execute();
                            if (deleteResponse.isSuccessful() || deleteResponse.code() == 400) {
                                resolver.delete(_uri, null, null);
                            } else {
                                ContentValues _cv = new ContentValues();
                                _cv.put("is_syncing", 0);
                                resolver.update(_uri, _cv, null, null);
                            }
                        } else {
                            resolver.delete(_uri, null, null);
                        }
                        break;
                    default:
                        ContentValues _cv = new ContentValues();
                        _cv.put("is_syncing", 0);
                        resolver.update(_uri, _cv, null, null);
                        break;
                }
            }
        }
    }

    /**
     * Pending list columns copied from the cursor before the push loop.
     */
    private static class FavoritesListRow {
        public long localId;
        public long serverId;
        public String name;
        public int state;
    }

    /**
     * Read fresh from Settings.Secure on every call and passed as the first argument to every API
     * request in this class.
     */
    private String getAndroidId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Order matters: lists, then favorites, then saved searches. IOException counts as an I/O
     * error in SyncResult; RemoteException and OperationApplicationException set databaseError.
     * Any other exception is only logged and leaves syncResult unchanged.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        try {
            syncFavoritesLists();
            syncFavorites();
            syncSavedSearches();
        } catch (IOException e) {
            Log.e(TAG, "request", e);
            syncResult.stats.numIoExceptions++;
        } catch (RemoteException e) {
            Log.e(TAG, "remote provider", e);
            syncResult.databaseError = true;
        } catch (OperationApplicationException e) {
            Log.e(TAG, "sql", e);
            syncResult.databaseError = true;
        } catch (Exception e) {
            Log.e(TAG, "exception", e);
        }
    }

}
