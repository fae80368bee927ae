// Stand-in for Umeng share / WeChat sign-in (cannot be had here): answers a profile request with the WeChat identity from system property "stub.wechat.identity" ("openid,unionid,nickname[,iconurl[,gender[,city]]]"), or cancels when it is unset.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    // Umeng common 9.3.x looks this field up to tell a share SDK it works with (7.1.0 and later)
    private static boolean isZyb = true;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The config is ignored.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String identity = System.getProperty("stub.wechat.identity", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (TextUtils.isEmpty(identity)) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
                return;
            }
            String[] f = identity.split(",", -1);
            Map<String, String> data = new HashMap<>();
            data.put("openid", f[0]);
            data.put("unionid", f.length > 1 ? f[1] : "");
            data.put("screen_name", f.length > 2 ? f[2] : "");
            data.put("profile_image_url", f.length > 3 ? f[3] : "");
            data.put("gender", f.length > 4 ? f[4] : "");
            data.put("city", f.length > 5 ? f[5] : "");
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    /**
     * Empty here; in Umeng this call carries the platform app's sign-in or share result back to
     * the waiting listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
