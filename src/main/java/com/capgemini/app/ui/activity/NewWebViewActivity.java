/*
 * Shows a web page in a WebView that has JavaScript and DOM storage turned on. The page address
 * comes from the "url" extra, which is first passed through AppUtils.builderUrlByParams when
 * "isLre" is set. Page navigation stays inside the view. tel: and sms: links go to the system, and
 * every other scheme is dropped. The back button and the hardware back key both walk the WebView
 * history before closing the activity. Page script can close the activity through the
 * "Android_webview" bridge.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;

/**
 * 网页：加载 "url"，标题取 "title"（为空时用网页标题）；"isLre" 的营销活动页带上用户的 userId 和 token。
 */
public class NewWebViewActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Holds the final address that is loaded. It may be rewritten by builderUrlByParams in
     * initView.
     */
    String url;
    /**
     * The intent's title. While it is empty, the page's own title is shown instead.
     */
    String title;
    boolean isLre;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_web_view;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        isLre = getIntent().getBooleanExtra("isLre", false);
        // When no title extra is given, the header stays as the layout sets it until
        // onReceivedTitle fills it.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (isLre) {
            url = AppUtils.builderUrlByParams(activity, url);
        }
        initWebView();
    }

    private void initWebView() {
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Page script calls window.Android_webview.backHome() to close this activity.
        webview.addJavascriptInterface(new JsInteration(), "Android_webview");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page title is used only when no intent title was given and, once both go
                // through WebViewShowActivity.getRemoveHttpUrl, it does not equal the current URL.
                // This keeps a bare address out of the header.
                if (TextUtils.isEmpty(title) && pageTitle != null && view.getUrl() != null
                        && !WebViewShowActivity.getRemoveHttpUrl(pageTitle).equals(WebViewShowActivity.getRemoveHttpUrl(view.getUrl()))) {
                    mTvTitle.setText(pageTitle);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in every branch means the WebView never loads links itself.
                // http(s) links are reloaded into the same view, tel:/sms: go to an ACTION_VIEW
                // intent, and all other schemes are ignored.
                if (url.startsWith("tel:") || url.startsWith("sms:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webview.loadUrl(url);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        goback();
    }

    /**
     * The back key is always consumed here, so it never reaches the default handling that would
     * close the activity right away.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A page with history goes back one entry. Only a page with no history closes the activity.
     */
    public void goback() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    public class JsInteration {
        @JavascriptInterface
        public void backHome() {
            finish();
        }
    }
}
