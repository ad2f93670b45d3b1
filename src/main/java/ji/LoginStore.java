/*
 * Wraps one private SharedPreferences file with static typed getters and setters. Each call looks
 * the file up again through the app context, so there is no handle to set up first. Writes use
 * apply, which updates the in-memory values at once, saves to disk in the background and returns
 * no result to check. Salts share the same file, under the user name with a fixed prefix.
 */
package ji;

import android.content.Context;
import android.content.SharedPreferences;

import hi.AppContext;

/**
 * The app's key-value store: login names and types, one-time guides and dialogs, drafts and
 * timestamps, kept in SharedPreferences under the keys the callers name.
 */
public class LoginStore {

    private static final String FILE = "login_store";
    /**
     * The prefix keeps salts apart from the callers' plain keys: user name u1 is stored under
     * SALT_u1.
     */
    private static final String SALT_PREFIX = "SALT_";

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as the empty string; the other short getters fall back to false or
        // 0.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Reads the same entry as getBoolean with a false default, so a flag and a boolean under one
     * key are one value.
     */
    public static boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    public static void saveFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** The password salt stored for a user name. */
    public static String getSalt(String userName, String defaultValue) {
        // The default comes back when no salt was saved for this name or it was removed.
        return getString(SALT_PREFIX + userName, defaultValue);
    }

    public static void saveSalt(String userName, String salt) {
        putString(SALT_PREFIX + userName, salt);
    }

    public static void removeSalt(String userName) {
        remove(SALT_PREFIX + userName);
    }
}
