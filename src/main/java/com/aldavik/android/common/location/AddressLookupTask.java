package com.aldavik.android.common.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Geocodes an address text with the platform Geocoder on the subscribing thread and emits the
 * matches (at most maxResults), or the IOException as the error.
 */
public class AddressLookupTask implements Observable.OnSubscribe<List<Address>> {

    private final Context context;
    private final String address;
    private final int maxResults;

    public AddressLookupTask(Context context, String address, int maxResults) {
        this.context = context;
        this.address = address;
        this.maxResults = maxResults;
    }

    @Override
    public void call(Subscriber<? super List<Address>> subscriber) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocationName(address, maxResults);
            subscriber.onNext(addresses);
            subscriber.onCompleted();
        } catch (IOException e) {
            subscriber.onError(e);
        }
    }
}
