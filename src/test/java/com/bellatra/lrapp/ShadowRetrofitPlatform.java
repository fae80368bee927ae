/*
 * Makes Retrofit callbacks run on the main looper under Robolectric, so they arrive only when a
 * test idles the looper, as AppRule.waitFor does.
 */
package com.bellatra.lrapp;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/** On a device Retrofit hands a plain Call's answer to the main thread; on the JVM it would stay on OkHttp's. */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        // Each callback is posted to the main looper and so runs only when a test turns that
        // looper.
        return new Handler(Looper.getMainLooper())::post;
    }
}
