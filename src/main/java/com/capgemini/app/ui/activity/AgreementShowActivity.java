/*
 * Shows an agreement's HTML, passed in the intent, inside a WebView, with its title also taken
 * from the intent. The page is rendered from the string, not fetched from a URL. Taps on links are
 * intercepted: links containing "_privacy" open another instance of this activity with the stored
 * privacy content, and all other links load in the same WebView. Back, from either the toolbar
 * button or the hardware key, first steps back through the WebView history and finishes the
 * activity only when there is nothing left to go back to.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.SPUtils;

public class AgreementShowActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(com.bellatra.lrapp.R.id.title)
    TextView mTvTitle;
    @BindView(com.bellatra.lrapp.R.id.webview)
    WebView webview;

    String content;
    String title;

    private String startUrl;
    @Override
    public int getLayoutId() {
        return com.bellatra.lrapp.R.layout.activity_agreement_web_view_show;
    }


    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from the launching intent; either one is null if its extra is missing.
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);

        WebSettings settings = this.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        // The HTML is rendered straight from the string as UTF-8, with no base URL and no history
        // URL.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlx) {
                // Because the test is indexOf > 0, it matches only when "_privacy" appears after
                // the first character. A URL that begins with it goes to the else branch. On a
                // match, the privacy HTML is read from shared preferences under "contentPrivacy",
                // defaulting to an empty string, and shown in a new instance of this same
                // activity.
                if (urlx.indexOf("_privacy") > 0) {
                    Intent intent = new Intent(activity, AgreementShowActivity.class);
                    intent.putExtra("title","隐私政策");
                    intent.putExtra("content",(String) SPUtils.get(activity,"contentPrivacy",""));
                    AnimationUtil.openActivity(activity, intent);
                } else {
                    view.loadUrl(urlx);
                }
                // Returning true in both branches tells the WebView that this method has handled
                // the navigation itself.
                return true;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(com.bellatra.lrapp.R.id.back)
    public void onViewClicked() {
        goback();
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }

    //重写webview的后退事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed. Every other key returns false and is reported as
        // unhandled.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            goback();
            return true;
        }else {
            return false;
        }
    }
    public void goback() {

        if (webview.canGoBack()){
            // The cache mode is switched before going back so the previous page can come from
            // cache when it is available. The setting then stays in effect for later loads.
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview.goBack();
        }else {
            finishActivity();
        }
    }

    private void finishActivity() {
        finish();
    }
}
