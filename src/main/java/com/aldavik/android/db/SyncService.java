/*
 * Service that creates one DataSyncAdapter on first creation and keeps it in a static field
 * guarded by a lock, so every service instance shares it. onBind returns that adapter's
 * sync-adapter binder.
 */
package com.aldavik.android.db;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {

    private static DataSyncAdapter syncAdapter = null;

    private static final Object syncLock = new Object();

    @Override
    public void onCreate() {
        synchronized (syncLock) {
            if (syncAdapter == null) {
                syncAdapter = new DataSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
