/*
 * Stand-in for the Baidu Location SDK (a device and outside service; not served by any
 * registry): the app only declares a field of this type. Locations come from Android's
 * LocationManager instead.
 */
package com.baidu.location;

public class LocationClient {
}
