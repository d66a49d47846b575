package com.aldavik.android.common.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.aldavik.android.R;

/**
 * The app's sync account and the sync requests for the authority R.string.authority.
 */
public class AnalyticsInitializer {

    /**
     * Returns the sync account. With create, the account is added when it does not exist yet and
     * is then made syncable with automatic sync on.
     */
    public static Account getAccount(Context context, boolean create) {
        Account account = new Account(context.getString(R.string.account_name), context.getString(R.string.account_type));
        if (create && AccountManager.get(context).addAccountExplicitly(account, null, null)) {
            String authority = context.getString(R.string.authority);
            ContentResolver.setIsSyncable(account, authority, 1);
            ContentResolver.setSyncAutomatically(account, authority, true);
        }
        return account;
    }

    /**
     * Creates the sync account once; later calls change nothing.
     */
    public static void initialize(Context context) {
        getAccount(context, true);
    }

    /**
     * Requests an expedited manual sync, so local changes are pushed at once.
     */
    public static void requestSync(Context context) {
        Bundle extras = new Bundle();
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(getAccount(context, false), context.getString(R.string.authority), extras);
    }
}
