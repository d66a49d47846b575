/*
 * Stand-in for Google Play services' PendingResult (play-services-basement): a result handed to a
 * ResultCallback once it is there.
 */
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
