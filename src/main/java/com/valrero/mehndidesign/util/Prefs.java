package com.valrero.mehndidesign.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept in one shared preferences file: the terms flag and text, and the index of
 * the next app to promote.
 */
public class Prefs {

    public static final String KEY_TERMS_ACCEPTED = "terms_accepted";
    public static final String KEY_APP_INDEX = "app_index";
    private static final String FILE_NAME = "mehndidesign_prefs";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key was never set.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    /**
     * Returns 0 when the key was never set.
     */
    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).commit();
    }
}
