/*
 * Wraps a string list that has no setter, so nothing here ever assigns it and it reads null until
 * filled.
 */
package com.alralix.baihui.bean;

import java.util.List;

public class PhoneList {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
