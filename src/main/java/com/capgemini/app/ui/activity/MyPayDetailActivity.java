/*
 * Asks MyPayDetailPresenter for a statement and loads its detailUrl into the WebView. A non-empty
 * estimateNo selects getStatementPic; otherwise printStatement is called with tradeId and
 * statementNo. The extras are stored in initView and read by getDetail from onCreate, so they must
 * be in place before getDetail runs.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.PayDetailBean;
import com.capgemini.app.presenter.MyPayDetailPresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.MyPayDetailView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;

/**
 * 结算单详情：按 "tradeId"/"statementNo"（支付中心、维保记录）或 "estimateNo"（服务进度的交车准备）取结算单，
 * 在网页中显示它的 detailUrl。
 */
public class MyPayDetailActivity extends BaseActivity implements MyPayDetailView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;

    String tradeId;
    String statementNo;
    String estimateNo;
    MyPayDetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pay_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MyPayDetailPresenter(this);
        getLifecycle().addObserver(presenter);
        // Needs the extras stored by initView. If estimateNo were still null, the printStatement
        // branch would be chosen.
        getDetail();
    }

    @Override
    public void initView() {
        title.setText("结算单详情");
        tradeId = getIntent().getStringExtra("tradeId");
        statementNo = getIntent().getStringExtra("statementNo");
        estimateNo = getIntent().getStringExtra("estimateNo");
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(true);
        // A plain WebViewClient keeps links that are followed from the statement page inside this
        // WebView.
        webview.setWebViewClient(new WebViewClient());
    }

    private void getDetail() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        // Example: with estimateNo "E1", only estimateNo is sent, to getStatementPic. With
        // estimateNo empty, tradeId and statementNo are sent, even when one of them is null.
        if (!TextUtils.isEmpty(estimateNo)) {
            requestBean.addParams("estimateNo", estimateNo);
            presenter.getStatementPic(requestBean, true);
        } else {
            requestBean.addParams("tradeId", tradeId);
            requestBean.addParams("statementNo", statementNo);
            presenter.printStatement(requestBean, true);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    @Override
    public void loadDataSuccess(PayDetailBean bean) {
        // A null bean or an empty URL leaves the page blank, and no message is shown.
        if (bean != null && !TextUtils.isEmpty(bean.getDetailUrl())) {
            webview.loadUrl(bean.getDetailUrl());
        }
    }

    @Override
    public void loadDataError(String msg) {
        // Errors are only toasted; nothing is loaded and the screen stays open.
        ToastUtil.showToast(activity, msg);
    }
}
