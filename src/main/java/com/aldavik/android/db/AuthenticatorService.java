/*
 * Service that creates one Authenticator in onCreate, which Android calls before onBind, and
 * returns that authenticator's binder to each binding client.
 */
package com.aldavik.android.db;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticatorService extends Service {

    private Authenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {

        return this.authenticator.getIBinder();
    }

    @Override
    public void onCreate() {

        this.authenticator = new Authenticator(this);
    }
}
