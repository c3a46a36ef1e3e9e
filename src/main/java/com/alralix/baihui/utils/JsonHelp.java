/*
 * Wraps one shared Gson instance for converting objects to and from JSON text.
 */
package com.alralix.baihui.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson shortcuts.
 */
public class JsonHelp {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * The Class form suits plain beans; generic lists need the Type overload because of type
     * erasure.
     */
    public static <T> T json2Bean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * For generic types, e.g. new TypeToken&lt;ArrayList&lt;String&gt;&gt;() {}.getType().
     */
    public static <T> T json2Bean(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
