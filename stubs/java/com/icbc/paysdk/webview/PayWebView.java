// Stand-in for the ICBC pay SDK's bank page (billing, cannot be had here): the page cannot load, so it closes at once and nothing is paid.
package com.icbc.paysdk.webview;

import android.app.Activity;
import android.os.Bundle;

public class PayWebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
