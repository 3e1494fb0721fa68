package com.dalrilia.jingweidriver.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file of strings; a missing key reads as null.
 */
public class SPUtils {
    private SharedPreferences preferences;

    public SPUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SPUtils put(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }

    public String getData(String key) {
        return preferences.getString(key, null);
    }
}
