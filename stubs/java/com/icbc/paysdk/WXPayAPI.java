// Stand-in for the ICBC pay SDK's WeChat pay (billing, cannot be had here): WeChat cannot be opened, so nothing is paid and no result is sent.
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Context;

import com.icbc.paysdk.model.ThirdPayReq;

public class WXPayAPI {
    private static WXPayAPI instance;
    private final String appId;

    private WXPayAPI(String appId) {
        this.appId = appId;
    }

    public static synchronized void init(Context context, String appId) {
        instance = new WXPayAPI(appId);
    }

    public static WXPayAPI getInstance() {
        return instance;
    }

    public void doWXPay(Activity activity, ThirdPayReq req) {
    }
}
