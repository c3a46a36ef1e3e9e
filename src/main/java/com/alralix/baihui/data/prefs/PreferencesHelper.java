/*
 * Wraps one private SharedPreferences file and offers reads with three default rules. Writes use
 * apply(), so the in-memory value changes at once and the disk write happens later; a read
 * straight after a put already sees the new value. Because the class is a singleton, everything
 * injected with it shares one instance.
 */
package com.alralix.baihui.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.alralix.baihui.di.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * String key/value store of the session and user data. It uses the same "app" file as
 * SharedPreferenceUtils, so values written here can be read there too.
 */
@Singleton
public class PreferencesHelper {

    /**
     * Renaming this would start from an empty file and separate this class from other code that
     * reads the same file.
     */
    private static final String PREF_FILE_NAME = "app";

    private final SharedPreferences mPref;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as "".
     */
    public String getString(String key) {
        return mPref.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    /**
     * A switch ("1" on, "0" off, as the payment voice "voice"): a key never written reads as "1".
     */
    public String getStrings(String key) {
        return mPref.getString(key, "1");
    }

    public void putString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }

    /**
     * Removes every key of the file, as on logout or session expiry.
     */
    public void clear() {
        mPref.edit().clear().apply();
    }
}
