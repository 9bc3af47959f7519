/*
 * Reads and writes boolean flags in the private "sp_util" preferences file. Each getInstance call
 * builds a new wrapper over that same file, and store returns the same wrapper so calls can be
 * chained.
 */
package com.qq.tools.largeread.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags kept in the app's SharedPreferences.
 */
public class SPUtil {
    private final SharedPreferences preferences;

    private SPUtil(Context context) {
        preferences = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public SPUtil store() {
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and saves to disk asynchronously.
        preferences.edit().putBoolean(key, value).apply();
    }
}
