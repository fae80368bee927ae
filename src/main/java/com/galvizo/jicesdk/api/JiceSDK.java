/*
 * Lazily creates one process-wide JiceSDK on the first getInstance call; later calls return that
 * instance and ignore the context and config they pass.
 */
package com.galvizo.jicesdk.api;

import android.content.Context;

/**
 * Entry point of the analytics SDK: one instance per process, made on the first getInstance.
 */
public class JiceSDK {

    private static JiceSDK instance;

    private final Context context;
    private final JiceConfig config;

    private JiceSDK(Context context, JiceConfig config) {
        // The application context is kept, so the singleton never holds an activity.
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public static synchronized JiceSDK getInstance(Context context, JiceConfig config) {
        if (instance == null) {
            instance = new JiceSDK(context, config);
        }
        return instance;
    }
}
