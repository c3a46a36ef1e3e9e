/*
 * Stand-in for the Baidu Map search SDK (an outside service; not served by any registry): answers
 * of a GeoCoder.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
