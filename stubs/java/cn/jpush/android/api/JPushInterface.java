// Stand-in for JPush (not served here): hands out a registration id made once per install and kept in SharedPreferences; delivers no pushes by itself.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<>();
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        String id = idOf(context, "registration_id");
        if (debugMode) {
            Log.d("JPush", "registration id " + id);
        }
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    public static String getUdid(Context context) {
        return idOf(context, "udid");
    }

    /**
     * The number is only saved in this stub's preferences; JPush itself sets the launcher badge on
     * devices that support it.
     */
    public static void setBadgeNumber(Context context, int number) {
        prefs(context).edit().putInt("badge_number", number).apply();
    }

    public static void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    private static String idOf(Context context, String key) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(key, id).apply();
        }
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
