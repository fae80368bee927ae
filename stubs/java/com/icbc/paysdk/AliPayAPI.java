// Stand-in for the ICBC pay SDK's Alipay (billing, cannot be had here): every payment comes back to the app's Alipay entry screen (action com.icbc.paysdk.ALIPAY_RESULT) as cancelled ("6001"); only a test's setNextResult gives another status.
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Intent;

import com.icbc.paysdk.model.ThirdPayReq;

public class AliPayAPI {
    private static final String ACTION_RESULT = "com.icbc.paysdk.ALIPAY_RESULT";
    private static final String EXTRA_RESULT_STATUS = "resultStatus";
    private static AliPayAPI instance;
    private static String nextResult;

    public static synchronized AliPayAPI getInstance() {
        if (instance == null) {
            instance = new AliPayAPI();
        }
        return instance;
    }

    /** For tests: the status the next Alipay payment answers ("9000" = paid). */
    public static void setNextResult(String resultStatus) {
        nextResult = resultStatus;
    }

    public void doAliPay(Activity activity, ThirdPayReq req) {
        String status = nextResult != null ? nextResult : "6001";
        nextResult = null;
        activity.startActivity(new Intent(ACTION_RESULT)
                .setPackage(activity.getPackageName())
                .putExtra(EXTRA_RESULT_STATUS, status));
    }

    public void handleIntent(Intent intent, IAliPayResultHandler handler) {
        handler.onResp(intent.getStringExtra(EXTRA_RESULT_STATUS));
    }
}
