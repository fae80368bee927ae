// Stand-in for Xiaomi MiPush (not served here): hands out a registration id made once per install and kept in SharedPreferences; delivers nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {

    public static String getRegId(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString("reg_id", null);
        // Never null here; MiPush returns null before registration completes.
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("reg_id", id).apply();
        }
        return id;
    }
}
