package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;

/**
 * 原厂附件：H5 附件商城（"url"，带上用户参数），右上角菜单提供客服电话、商城首页和浏览器打开
 */
public class OriginalAccessActivity extends BaseActivity {

    private static final int CALL_PERMISSION = 4;

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_shop_close)
    ImageView ivShopClose;
    @BindView(R.id.web_view)
    WebView webview;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_travel)
    TextView tvTravel;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;

    String url;
    String tel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_original_access;
    }

    @Override
    public void initView() {
        mTvTitle.setText("原厂附件");
        tel = AppUtils.isLanAndJa() ? "400-000-0001" : "400-000-0002";
        url = AppUtils.builderUrlByParams(activity, getIntent().getStringExtra("url"));
        layBottom.setVisibility(View.GONE);
        initWebView();
        webview.loadUrl(url);
    }

    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null && !title.startsWith("http")) {
                    mTvTitle.setText(title);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    @OnClick(R.id.iv_right)
    public void iv_right() {
        layBottom.setVisibility(layBottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.iv_shop_close)
    public void iv_shop_close() {
        finish();
    }

    @OnClick(R.id.tv_tel)
    public void onTvTelClicked() {
        layBottom.setVisibility(View.GONE);
        callPermissions();
    }

    @OnClick(R.id.tv_more)
    public void onTvMoreClicked() {
        layBottom.setVisibility(View.GONE);
        webview.loadUrl(url);
    }

    @OnClick(R.id.tv_travel)
    public void onTvTravelClicked() {
        layBottom.setVisibility(View.GONE);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webview.getUrl() == null ? url : webview.getUrl())));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        goBack();
    }

    private void callPermissions() {
        if (PermissionUtils.lacksPermissions(activity, Config.callPermissions)) {
            PermissionUtils.checkPermissions(activity, CALL_PERMISSION, Config.callPermissions);
        } else {
            PhoneUtils.showCallPhoneDialog(activity, tel);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneUtils.showCallPhoneDialog(activity, tel);
            } else {
                AppUtils.showCallDialog(activity);
            }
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
