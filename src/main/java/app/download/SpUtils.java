/*
 * Reads and writes values in the single private preferences file FILE_NAME, always through the
 * application context, so any context may be passed. Writes use apply, so they are visible in
 * memory at once and reach disk in the background. Maps and lists go through one shared Gson
 * instance as JSON strings, and passing null to putMap or putList removes the key.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences helper (one preferences file); maps and lists are stored as Gson JSON.
 */
public class SpUtils {
    public static final String FILE_NAME = "share_data";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as the empty string rather than null.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * A key stored with another type makes SharedPreferences throw ClassCastException instead of
     * returning the default.
     */
    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A switch that is off unless it was turned on (the push switch: true turns push off).
     */
    public static boolean getFlag(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Stored map, or null when there is none. Passing null to putMap removes it.
     */
    public static Map<String, String> getMap(Context context, String key) {
        // The null default tells an absent key apart from a stored value; a string that is not
        // valid JSON makes Gson throw.
        String json = sp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static void putMap(Context context, String key, Map<String, String> map) {
        if (map == null) {
            remove(context, key);
        } else {
            putString(context, key, GSON.toJson(map));
        }
    }

    /**
     * Stored list of items of the given class; an empty list when there is none.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        String json = sp(context).getString(key, null);
        List<T> list = null;
        if (json != null) {
            // getParameterized builds List of clazz at runtime, so Gson creates items of that
            // class rather than generic maps; e.g. "[\"a\",\"b\"]" with String.class gives ["a",
            // "b"].
            list = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        }
        // A stored JSON null also yields an empty list; the new list is not written back, so
        // changes need putList.
        return list == null ? new ArrayList<>() : list;
    }

    public static List<String> getList(Context context, String key) {
        return getList(context, key, String.class);
    }

    /**
     * Items are serialised by Gson from their fields, so getList with the same class reads them
     * back.
     */
    public static <T> void putList(Context context, String key, List<T> list) {
        if (list == null) {
            remove(context, key);
        } else {
            putString(context, key, GSON.toJson(list));
        }
    }

    /**
     * Same result as the two-argument getList.
     */
    public static List<String> getStringList(Context context, String key) {
        return getList(context, key, String.class);
    }

    public static void putStringList(Context context, String key, List<String> list) {
        putList(context, key, list);
    }
}
