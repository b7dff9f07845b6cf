/*
 * Reads and writes values in one private SharedPreferences file named by PREFERENCE_NAME;
 * getSignature reads the string stored under KEY_SIGNATURE.
 */
package com.zendenix.tubymp3.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreferencesUtils {

    public static final String PREFERENCE_NAME = "BOOM_TOWN";

    public static final String KEY_SIGNATURE = "KEY_SIGNATURE";

    /**
     * Any exception, including a ClassCastException when the key holds a non-string value, is
     * printed and the default is returned.
     */
    public static String getStringPreference(Context context, String key, String defaultValue) {
        String result = defaultValue;
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    PREFERENCE_NAME, Context.MODE_PRIVATE);
            result = preferences.getString(key, defaultValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Picks the typed put from the object's runtime class; a null or unsupported object writes
     * nothing, yet the editor still commits.
     */
    public static boolean setEntryPreference(Context context, String key, Object object) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (object instanceof String)
            editor.putString(key, String.valueOf(object));
        else if (object instanceof Integer)
            editor.putInt(key, (Integer) object);
        else if (object instanceof Boolean)
            editor.putBoolean(key, (Boolean) object);
        else if (object instanceof Long)
            editor.putLong(key, (Long) object);
        else if (object instanceof Float)
            editor.putFloat(key, (Float) object);
        else if (object instanceof Set<?>)
            editor.putStringSet(key, (Set<String>) object);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();

    }

    /**
     * Returns null when no signature has been stored.
     */
    public static String getSignature(Context context) {
        return getStringPreference(context, KEY_SIGNATURE, null);
    }
}
