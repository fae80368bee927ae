/*
 * Reads and writes int values in one private SharedPreferences file, used here for the badge count
 * and the nextShow flag.
 */
package com.alrarex.jpush.myjpush;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    public static final String FILE_NAME = "jpush_share_data";

    public static void putInt(Context ctx, String key, Integer state) {
        SharedPreferences mSharedPreference = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        // The Integer is unboxed, so a null state throws; commit writes synchronously.
        editor.putInt(key, state);
        editor.commit();
    }

    public static int getInt(Context ctx, String key, Integer state) {
        SharedPreferences mSharedPreference = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns the stored value, or the given default when the key is absent, e.g. 0 on a first
        // badgeCount read.
        return mSharedPreference.getInt(key, state);
    }
}
