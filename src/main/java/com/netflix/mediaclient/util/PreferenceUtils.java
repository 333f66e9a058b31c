package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The SDK's key-value settings, kept in one SharedPreferences file. */
public final class PreferenceUtils {
    public static final String PREFS_NAME = "nfgsdk_prefs";
    private static final String EXCLUDED_LANGUAGES = "excluded_languages";

    private PreferenceUtils() {}

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The value stored under [key] when it has the type asked for. The code's own keys are hidden
     * strings that all read the same here, so one key may hold a value of another type: that reads as none.
     */
    private static <T> T typed(Context context, String key, T def, Class<T> type) {
        Object value = prefs(context).getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : def;
    }

    public static String getString(Context context, String key, String def) {
        return typed(context, key, def, String.class);
    }

    public static String getPref(Context context, String key, String def) {
        return getString(context, key, def);
    }

    public static String getStringPref(Context context, String key, String def) {
        return getString(context, key, def);
    }

    public static boolean putString(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    public static boolean putPref(Context context, String key, String value) {
        return putString(context, key, value);
    }

    public static long getLong(Context context, String key, long def) {
        return typed(context, key, def, Long.class);
    }

    public static boolean putLong(Context context, String key, long value) {
        return prefs(context).edit().putLong(key, value).commit();
    }

    public static int getInt(Context context, String key, int def) {
        return typed(context, key, def, Integer.class);
    }

    public static int getIntPref(Context context, String key, int def) {
        return getInt(context, key, def);
    }

    public static boolean putInt(Context context, String key, int value) {
        return prefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBooleanPref(Context context, String key, boolean def) {
        return typed(context, key, def, Boolean.class);
    }

    public static boolean putBooleanPref(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean setFlag(Context context, String key, boolean value) {
        return putBooleanPref(context, key, value);
    }

    public static boolean hasFlag(Context context, String key) {
        return getBooleanPref(context, key, false);
    }

    public static boolean removeFlag(Context context, String key) {
        return remove(context, key);
    }

    public static boolean remove(Context context, String key) {
        return prefs(context).edit().remove(key).commit();
    }

    public static Set<String> getExcludedLanguages(Context context) {
        String value = getString(context, EXCLUDED_LANGUAGES, null);
        Set<String> out = new HashSet<>();
        if (value != null && !value.isEmpty()) out.addAll(Arrays.asList(value.split(",")));
        return out;
    }

    public static boolean putExcludedLanguages(Context context, Set<String> languages) {
        return putString(context, EXCLUDED_LANGUAGES, languages == null ? null : String.join(",", languages));
    }

    public static boolean commit(Context context) {
        return true;
    }

    public static boolean flush(Context context) {
        return commit(context);
    }

    public static boolean clear(Context context) {
        return prefs(context).edit().clear().commit();
    }
}
