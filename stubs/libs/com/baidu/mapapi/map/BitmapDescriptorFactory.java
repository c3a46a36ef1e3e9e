/*
 * Stand-in for the Baidu Map SDK (an outside service; not served by any registry): makes marker
 * images.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    /**
     * Ignores the id; Baidu's factory loads that image.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
