/*
 * Stand-in for Google Play services' LocationSettingsStatusCodes (play-services-location): the
 * status codes of a location settings check.
 */
package com.google.android.gms.location;

public class LocationSettingsStatusCodes {
    /** The settings allow the request. */
    public static final int SUCCESS = 0;
    /** The user can change the settings to allow it. */
    public static final int RESOLUTION_REQUIRED = 6;
}
