/*
 * Thin wrapper so push code can call LocalBroadcastManager.getInstance(...).sendBroadcast(...)
 * while delivery goes through androidx's process-wide manager.
 */
package com.alrarex.jpush;

import android.content.Context;
import android.content.Intent;

/**
 * In-process broadcasts of the push module, carried by androidx's LocalBroadcastManager so that the
 * app's receivers registered there get them.
 */
public class LocalBroadcastManager {

    private final androidx.localbroadcastmanager.content.LocalBroadcastManager mManager;

    private LocalBroadcastManager(Context context) {
        mManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        // Each call makes a new wrapper, but every one forwards to the same androidx instance.
        return new LocalBroadcastManager(context);
    }

    public boolean sendBroadcast(Intent intent) {
        return mManager.sendBroadcast(intent);
    }
}
