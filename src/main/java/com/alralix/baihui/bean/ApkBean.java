/*
 * Holds an app's name, version name and code, package name and signature in public fields, with a
 * readable toString.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;

public class ApkBean implements Serializable {
    public String appName;

    public String versionName;

    public int versionCode;

    public String packageName;

    public String signature;


    @Override
    public String toString() {
        // Unset strings print as 'null', for example signature='null'.
        return "ApkBean{" +
                "appName='" + appName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", packageName='" + packageName + '\'' +
                ", signature='" + signature + '\'' +
                '}';
    }
}
