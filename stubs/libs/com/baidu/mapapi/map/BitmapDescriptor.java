/*
 * Stand-in for the Baidu Map SDK (an outside service; not served by any registry): a marker
 * image, made by BitmapDescriptorFactory. The stand-in map draws no markers, so it holds nothing.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
