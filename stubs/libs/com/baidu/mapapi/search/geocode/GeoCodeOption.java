/*
 * Stand-in for the Baidu Map search SDK (an outside service; not served by any registry): a
 * forward geocode query, an address within a city. The stand-in GeoCoder has no address data, so
 * the query text is not kept.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
