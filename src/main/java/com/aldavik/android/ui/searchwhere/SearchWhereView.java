/*
 * Callback the presenter uses to deliver filtered city suggestions.
 */
package com.aldavik.android.ui.searchwhere;

import com.aldavik.android.api.data.LocationDAO;

import java.util.List;

public interface SearchWhereView {

    void showLocations(List<LocationDAO> locationDAOs);

}
