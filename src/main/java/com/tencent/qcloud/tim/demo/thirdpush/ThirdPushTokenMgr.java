/*
 * One eager singleton keeps the push token in memory and forwards it to IM. The token and the IM
 * login can arrive in either order, so setPushTokenToTIM has to run once both exist. A call that
 * finds either one missing only logs and returns.
 */
package com.tencent.qcloud.tim.demo.thirdpush;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.qcloud.tim.demo.utils.DemoLog;

/**
 * Keeps the token a phone maker's push service handed out and passes it to IM, so IM can reach the
 * phone through that service while the app is closed.
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";
    /**
     * The push certificate id IM knows the app's vivo push under.
     */
    private static final long VIVO_PUSH_BUSINESS_ID = 0;

    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();

    /**
     * Held only in memory, so after a process restart it is empty until setThirdPushToken runs
     * again.
     */
    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setThirdPushToken(String token) {
        // Storing the token does not send it; setPushTokenToTIM must follow.
        thirdPushToken = token;
    }

    /**
     * Hands the token to IM; nothing happens before a token is known or while no one is signed in
     * to IM.
     */
    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(thirdPushToken) || TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            DemoLog.i(TAG, "setPushTokenToTIM skipped: no token or not logged in");
            return;
        }
        // The result is only logged, and a failed upload is not retried.
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(VIVO_PUSH_BUSINESS_ID, thirdPushToken), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                DemoLog.e(TAG, "setOfflinePushToken err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                DemoLog.i(TAG, "setOfflinePushToken success");
            }
        });
    }
}
