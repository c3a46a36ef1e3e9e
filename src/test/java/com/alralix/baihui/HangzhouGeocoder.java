/*
 * Replaces Geocoder.getFromLocation under Robolectric so that any coordinates resolve to one
 * address in Xihu district, Hangzhou, Zhejiang. This keeps region-dependent screens deterministic.
 */
package com.alralix.baihui;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's geocoder in the tests (robolectric.properties): every fix is in Hangzhou. */
@Implements(Geocoder.class)
public class HangzhouGeocoder {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // maxResults is ignored. The list always holds exactly one address, which echoes the
        // caller's coordinates.
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return Collections.singletonList(address);
    }
}
