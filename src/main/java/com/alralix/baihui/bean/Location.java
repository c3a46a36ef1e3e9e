/*
 * Holds one resolved place as strings. Latitude and longitude are text, so callers parse them
 * before any numeric use.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;

public class Location implements Serializable {
    public String city;                         //当前城市名
    public String district;                     //当前地区名
    public String province;                     //当前省份名
    public String address;                      //当前详细地址名
    public String lat;                          //当前位置纬度
    public String lng;                          //当前位置经度
}
