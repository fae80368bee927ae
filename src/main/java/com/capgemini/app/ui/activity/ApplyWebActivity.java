/*
 * Shows a club's application page in a WebView and lets the user move on to a form screen.
 * initView reads clubId, clubName and clubCode from the Intent, builds the page address from them,
 * sets up the WebView and loads the page. When tv_select is tapped, the same three extras are
 * passed on to DataGYHActivity. Both the title-bar back button and the hardware back key step back
 * through WebView history first, and finish the activity only when there is no history left.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;

/**
 * 申请加入俱乐部：H5 展示俱乐部的入会权益，"立即申请" 进入入会资料填写
 */
public class ApplyWebActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;

    String clubId;
    String clubName;
    String clubCode;
    String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_web;
    }

    @Override
    public void initView() {
        clubId = getIntent().getStringExtra("clubId");
        clubName = getIntent().getStringExtra("clubName");
        clubCode = getIntent().getStringExtra("clubCode");
        title.setText("加入" + clubName);
        // clubId and clubCode are appended to the query string unchanged, then the whole address
        // is passed through AppUtils.builderUrlByParams before it loads.
        url = AppUtils.builderUrlByParams(activity, "http://club.app.example/#/social-community/club-apply?clubId=" + clubId + "&clubCode=" + clubCode);
        // The settings must be applied before the loadUrl below, or the first page would load with
        // JavaScript and DOM storage at their defaults.
        initWebView();
        webview.loadUrl(url);
    }

    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.tv_select:
                Intent intent = new Intent(activity, DataGYHActivity.class);
                intent.putExtra("clubId", clubId);
                intent.putExtra("clubName", clubName);
                intent.putExtra("clubCode", clubCode);
                AnimationUtil.openActivity(activity, intent);
                break;
        }
    }

    private void goBack() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }
}
