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

    /**
     * Used by the JSON parser, so favorites is set even when a server reply leaves it out.
     */
    public FavoritesListDAO() {
    }

    public FavoritesListDAO(String name) {
        this.name = name;
    }
}
