/*
 * Stand-in for the Baidu Map search SDK (an outside service; not served by any registry): the
 * answer to a reverse geocode query. The app makes no reverse queries, so none is ever made; the
 * type is here for the listener.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private String address;
    private LatLng location;

    /**
     * Always null here, since nothing sets these fields.
     */
    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
