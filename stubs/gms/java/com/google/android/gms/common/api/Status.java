/*
 * Stand-in for Google Play services' Status (play-services-basement): a status code and, when the
 * user can fix the cause, the PendingIntent that lets them.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class Status implements Result {
    private final int statusCode;
    private final PendingIntent pendingIntent;

    /**
     * The status message is not kept.
     */
    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
    }

    /**
     * Starts the resolution, if any; its result comes back to the activity's onActivityResult.
     */
    public final void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (pendingIntent != null) {
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }

    public final int getStatusCode() {
        return statusCode;
    }

    @Override
    public final Status getStatus() {
        return this;
    }
}
