/*
 * Stand-in for Google Play services' ConnectionResult (play-services-basement): a failed
 * GoogleApiClient connection, with an optional PendingIntent that resolves it.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {
    /** The location service is missing on this device. */
    public static final int SERVICE_MISSING = 1;

    private final int statusCode;
    private final PendingIntent pendingIntent;

    public ConnectionResult(int statusCode, PendingIntent pendingIntent) {
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
    }

    public final boolean hasResolution() {
        return pendingIntent != null;
    }

    /**
     * Starts the resolution; its result comes back to the activity's onActivityResult.
     */
    public final void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (hasResolution()) {
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }

    public final int getErrorCode() {
        return statusCode;
    }
}
