/*
 * Stand-in for the Baidu Map SDK (an outside service; not served by any registry): coordinate
 * conversion into Baidu's system. The stand-in applies no shift: convert() returns the given point.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    private LatLng coord;

    /**
     * Only GPS here; Baidu's CoordType also has COMMON.
     */
    public enum CoordType {
        GPS
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        return coord;
    }
}
