/*
 * Stand-in for Google Play services' LocationSettingsStates (play-services-location): the callers
 * read no state from it, so it carries none.
 */
package com.google.android.gms.location;

public final class LocationSettingsStates {
}
