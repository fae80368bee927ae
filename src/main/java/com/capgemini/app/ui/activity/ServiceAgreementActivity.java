/*
 * Shows a service agreement page in a WebView, loaded from the intent's "url" extra, with a
 * checkbox that gates the agree button. Views are bound by annotation, and clicks on back, the
 * checkbox and agree all arrive at onViewClicked, which routes them by id. initView leaves the
 * agree button unclickable, and setCodeBtn then makes it clickable only while the checkbox is
 * checked. Agreeing stores an "isService" flag in shared preferences, opens RoadHelpActivity and
 * closes this screen.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.SharedPreferencesUtil;

public class ServiceAgreementActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTvTitle;
    String url;

    @BindView(R.id.web_view)
    WebView webview;
    @BindView(R.id.cb_service)
    CheckBox cbService;
    @BindView(R.id.btn_agreement)
    Button btnAgreement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_agreement;
    }

    @Override
    public void initView() {
        mTvTitle.setText("服务协议");

        // 初始化加载web
        url = getIntent().getStringExtra("url");
        webview.setVerticalScrollBarEnabled(false); // 关闭垂直滚动条
        webview.getSettings().setBuiltInZoomControls(true);//支持缩放
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.loadUrl(url);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            // 设置不用系统浏览器打开,直接显示在当前Webview
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        btnAgreement.setClickable(false);
    }

    private void isAgree() {
        SharedPreferencesUtil.getInstance(ServiceAgreementActivity.this).put("isService", true);
        AnimationUtil.openActivity(ServiceAgreementActivity.this, RoadHelpActivity.class);
        finish();
    }


    /**
     * Type 0 gives the main button colour and makes the button clickable; any other value gives
     * the other colour and disables clicks.
     */
    private void setCodeBtn(int type, Button btn) {
        btn.setBackgroundResource(type == 0 ? R.color.main_btn_bg : R.color.btn_esc);
        btn.setClickable(type == 0 ? true : false);
    }

    @OnClick({R.id.back, R.id.cb_service, R.id.btn_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cb_service:
                // Reads the state after the tap has toggled it, so a tap that checks the box
                // enables the button and one that clears it disables it again.
                if (cbService.isChecked()) {
                    setCodeBtn(0, btnAgreement);
                } else {
                    setCodeBtn(1, btnAgreement);
                }
                break;
            case R.id.btn_agreement:
                isAgree();
                break;
        }
    }


}
