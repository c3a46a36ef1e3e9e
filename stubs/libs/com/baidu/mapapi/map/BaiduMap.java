/*
 * Stand-in for the Baidu Map SDK (an outside service; not served by any registry): the map behind
 * a MapView. There is no map to draw on, so the location layer settings are accepted and not
 * shown.
 */
package com.baidu.mapapi.map;

public class BaiduMap {

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    /** Spelled as the Baidu SDK spells it. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }
}
