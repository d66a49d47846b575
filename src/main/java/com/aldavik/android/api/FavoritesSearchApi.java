/*
 * Declares the Retrofit endpoints the app calls for favorites, saved searches, branch lookup and
 * search, city autocomplete, geocoding and branch submission. Relative paths all target one script
 * on the client's base URL, and a fixed typ query value picks the operation. The device_id query
 * parameter scopes favorite lists, favorite items and saved searches to one device. Some methods
 * return a Call, to be executed or enqueued, and others return an RxJava 1 Observable, which sends
 * the request on subscription. The three absolute URLs replace the base URL for those calls.
 */
package com.aldavik.android.api;

import com.aldavik.android.api.data.FavoriteDAO;
import com.aldavik.android.api.data.FavoritesListDAO;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.api.data.GoogleMapsResults;
import com.aldavik.android.api.data.LocationDAO;
import com.aldavik.android.api.data.SavedSearch;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface FavoritesSearchApi {
    /**
     * The user's input goes in as q, and each LocationDAO pairs a city with a count.
     */
    @GET("iphone4.php?typ=autocomplete&autocomplete=stadt")
    Observable<List<LocationDAO>> autocompleteCity(@Query("q") String input);

    /**
     * Returns every list for the device, parsed into FavoritesListDAO objects.
     */
    @GET("iphone4.php?typ=favorites_list")
    Call<List<FavoritesListDAO>> getFavoriteLists(@Query("device_id") String id);

    @GET("iphone4.php?typ=favorites_items")
    Call<List<FavoriteDAO>> getFavoriteItems(@Query("device_id") String id);

    @FormUrlEncoded
    @POST("iphone4.php?typ=favorites_list")
    Call<FavoritesListDAO> createFavoriteList(@Query("device_id") String id, @Field("name") String name);

    /**
     * Returns the raw ResponseBody without parsing, so callers only learn success from the HTTP
     * status.
     */
    @DELETE("iphone4.php?typ=favorites_list")
    Call<ResponseBody> deleteFavoriteList(@Query("device_id") String id, @Query("list_id") long listId);

    @POST("iphone4.php?typ=favorites_items")
    Call<FavoriteDAO> addFavoriteItem(@Query("device_id") String id, @Query("list_id") long listId, @Query("fil_id") long filId);

    @DELETE("iphone4.php?typ=favorites_items")
    Call<ResponseBody> removeFavoriteItem(@Query("device_id") String id, @Query("list_id") long listId, @Query("fil_id") long filId);

    @GET("iphone4.php?typ=saved_searches")
    Call<List<SavedSearch>> getSavedSearches(@Query("device_id") String id);

    /**
     * Coordinates are sent as strings here, although SavedSearch holds them as doubles; dataIds is
     * not sent.
     */
    @FormUrlEncoded
    @POST("iphone4.php?typ=saved_searches")
    Call<SavedSearch> createSavedSearch(@Query("device_id") String id, @Field("name") String name, @Field("query") String query, @Field("latitude") String lat, @Field("longitude") String lon, @Field("data") String data);

    @DELETE("iphone4.php?typ=saved_searches")
    Call<ResponseBody> deleteSavedSearch(@Query("device_id") String id, @Query("saved_search_id") long searchId);

    /**
     * Three variants share this endpoint: a single numeric id as an Observable, an ids string as
     * an Observable, and the ids string again as a Call.
     */
    @GET("iphone4.php?typ=list&offenstatus=1&gpsanzeigen=1")
    Observable<List<FilialeDAO>> fetchBranchesById(@Query("ids") long id);

    @GET("iphone4.php?typ=list&offenstatus=1&gpsanzeigen=1")
    Observable<List<FilialeDAO>> fetchBranchesByIdString(@Query("ids") String ids);

    @GET("iphone4.php?typ=list&offenstatus=1&gpsanzeigen=1")
    Call<List<FilialeDAO>> fetchBranchesCallByIds(@Query("ids") String ids);

    /**
     * Retrofit leaves out any String parameter passed as null, so term, lat, lon, type or onlyOpen
     * can be dropped from the request. The int parameters are always sent as decimal text.
     */
    @GET("iphone4.php?typ=query")
    Observable<List<FilialeDAO>> searchBranches(@Query("query") String term, @Query("umkreis") int radius,
                                                @Query("offset") int offset, @Query("lat") String lat,
                                                @Query("lon") String lon, @Query("anz") int limit,
                                                @Query("suche") String type, @Query("offenstatus") int openNow,
                                                @Query("nuroffen") String onlyOpen);

    /**
     * The absolute URL bypasses the base URL, and Retrofit URL-encodes address before adding it.
     */
    @GET("http://maps.google.com/maps/api/geocode/json?ka&sensor=false")
    Call<GoogleMapsResults> geocodeAddress(@Query("address") String address);

    /**
     * With encoded = true, Retrofit sends the payload keys and values as given, so the caller must
     * form-encode them first; e is added to the query.
     */
    @FormUrlEncoded
    @POST("https://www.hours-directory.example/sube-duzenle?eintrag2=1&forceFull=1")
    rx.Observable<ResponseBody> updateBranch(@Query("e") String id, @FieldMap(encoded = true) Map<String, String> payload);

    /**
     * Posts a new branch with the same pre-encoded payload rules as updateBranch, but with no id
     * in the query.
     */
    @FormUrlEncoded
    @POST("https://www.hours-directory.example/yeni-sube.html?eintrag=1")
    rx.Observable<ResponseBody> createBranch(@FieldMap(encoded = true) Map<String, String> payload);
}
