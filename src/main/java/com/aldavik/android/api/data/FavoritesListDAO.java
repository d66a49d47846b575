package com.aldavik.android.api.data;

import java.util.ArrayList;
import java.util.List;

/**
 * favorites starts out empty rather than null, so callers can add to it straight away.
 */
public class FavoritesListDAO {
    public long id;
    public String name;
    public List<FavoriteDAO> favorites = new ArrayList<>();

    public FavoritesListDAO(String name) {
        this.name = name;
    }
}
