// Stand-in for the ICBC pay SDK (billing, cannot be had here): an ICBC payment opens the bank page, which closes unpaid.
package com.icbc.paysdk;

import android.content.Context;
import android.content.Intent;

import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.webview.PayWebView;

public class ICBCAPI {
    private static ICBCAPI instance;

    public static synchronized ICBCAPI getInstance() {
        if (instance == null) {
            instance = new ICBCAPI();
        }
        return instance;
    }

    public void sendReq(Context context, PayReq req) {
        context.startActivity(new Intent(context, PayWebView.class));
    }
}
