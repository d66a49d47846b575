/*
 * Fetches one XML document of entries from an absolute URL, bypassing the base URL, and maps it
 * onto ResultDAO.
 */
package com.aldavik.android.api;

import com.aldavik.android.api.data.ResultDAO;

import retrofit2.http.GET;

import rx.Observable;

public interface VksApi {
    @GET("https://www.hours-directory.example/apps/vks/getXMLEntries.php")
    Observable<ResultDAO> fetchXmlEntries();
}
