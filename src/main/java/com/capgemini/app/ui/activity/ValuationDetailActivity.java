/*
 * Shows one estimate. The header fields come first from the launching intent. A presenter request
 * then fills the licence, replaces the header values, and renders the returned HTML template in
 * the web view. The presenter observes this activity's lifecycle and reports back through the
 * EstimateNoDetailView callbacks for progress, success and error.
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.EstimateNoDetailBean;
import com.capgemini.app.presenter.MyPayDetailPresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.EstimateNoDetailView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;

/**
 * 估价单详情：按车辆 vin 和估价单号取估价单（queryValuation），显示单号、车牌、VIN 和估价单打印模板。
 */
public class ValuationDetailActivity extends BaseActivity implements EstimateNoDetailView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_estimate_no)
    TextView tvEstimateNo;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Set from the intent in initView and read by onCreate when building the request.
     */
    String vin;
    String estimateNo;
    MyPayDetailPresenter presenter;

    public static void start(Activity activity, String vin, String estimateNo) {
        Intent intent = new Intent(activity, ValuationDetailActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("estimateNo", estimateNo);
        AnimationUtil.openActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_valuation_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MyPayDetailPresenter(this);
        // Registered so the presenter receives this activity's lifecycle events.
        getLifecycle().addObserver(presenter);
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        // estimateNo and vin are only filled in initView, so these parameters rely on initView
        // having run inside super.onCreate; otherwise both would be sent as null.
        requestBean.addParams("estimateNo", estimateNo);
        requestBean.addParams("vinNo", vin);
        // Sent once per onCreate, so a recreated activity requests the estimate again.
        presenter.getValuationPic(requestBean, true);
    }

    @Override
    public void initView() {
        title.setText("估价单详情");
        vin = getIntent().getStringExtra("vin");
        estimateNo = getIntent().getStringExtra("estimateNo");
        tvEstimateNo.setText(estimateNo);
        tvVin.setText(vin);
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
    public void loadDataSuccess(EstimateNoDetailBean bean) {
        // A null bean leaves the header values taken from the intent untouched and the licence
        // blank.
        if (bean == null) {
            return;
        }
        // Server values overwrite what initView showed from the intent.
        tvEstimateNo.setText(bean.getEstimateNo());
        tvLicense.setText(bean.getLicense());
        tvVin.setText(bean.getVinNo());
        if (!TextUtils.isEmpty(bean.getAssessPrintTemplate())) {
            // Rendered as an HTML string with no base URL; a null or empty template leaves the web
            // view as it was.
            webview.loadDataWithBaseURL(null, bean.getAssessPrintTemplate(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void loadDataError(String msg) {
        // The error message is shown as-is in a toast; the header from the intent stays on screen.
        ToastUtil.showToast(activity, msg);
    }
}
