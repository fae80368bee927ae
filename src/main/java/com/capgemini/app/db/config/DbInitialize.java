/*
 * Holds one app-wide Room database built by init, which must run before getDatabaseConfig, for
 * example from the Application class.
 */
package com.capgemini.app.db.config;

import android.content.Context;

import androidx.room.Room;

public class DbInitialize {
    private static DbConfig sDbConfig;
    /**
     * 初始化数据库配置
     **/
    public static void init(Context context) {
        // The application context keeps the database from holding an Activity; calling init again
        // replaces the stored instance.
        sDbConfig = Room.databaseBuilder(context.getApplicationContext(), DbConfig.class, "jlr_msg.db")
                .allowMainThreadQueries()
                .build();
    }

    public static DbConfig getDatabaseConfig() {
        if (sDbConfig == null) {
            throw new NullPointerException("DatabaseInitialize.init(context) has not call, remember call this function in your Application.class");
        }
        return sDbConfig;
    }
}
