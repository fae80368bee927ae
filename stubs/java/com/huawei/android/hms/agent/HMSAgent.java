// Stand-in for the Huawei HMS agent (not served here): connect and token requests answer 0; no token or push is delivered by itself.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    public static void connect(Activity activity, final ConnectHandler handler) {
        // Always answers 0 without connecting, unlike HMS, which reports the real result.
        new Handler(Looper.getMainLooper()).post(() -> handler.onConnect(0));
    }

    public static final class Push {

        public static void getToken(final GetTokenHandler handler) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onResult(0));
        }
    }
}
