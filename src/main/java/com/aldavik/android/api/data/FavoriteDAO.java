/*
 * Gson model of one favorite, linking a list id to a branch id.
 */
package com.aldavik.android.api.data;

import com.google.gson.annotations.SerializedName;

public class FavoriteDAO {
    public long id;
    /**
     * The JSON keys match the list_id and fil_id query names used in FavoritesSearchApi.
     */
    @SerializedName("list_id")
    public long listId;
    @SerializedName("fil_id")
    public long filId;
}
