/*
 * Stand-in for Google Play services' LocationRequest (play-services-location): how often fixes
 * are wanted. The LocationManager takes the interval; it has no fastest interval or priority, so
 * those are accepted and not used.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** Minimum time between fixes in milliseconds. */
    long interval = 3600000;

    public final LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public final LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public final LocationRequest setPriority(int priority) {
        return this;
    }
}
