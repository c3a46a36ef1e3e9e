/*
 * Stand-in for the Baidu Map SDK (an outside service; not served by any registry): how the
 * location layer follows and marks the position. The stand-in map shows no layer, so nothing is
 * kept.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    /**
     * Only FOLLOWING here; Baidu also has NORMAL and COMPASS.
     */
    public enum LocationMode {
        FOLLOWING
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
