/*
 * Shows the rights progress of one rescue order in a single RecyclerView. initView first fills the
 * list from the serialized "bean" extra with a FollowServiceAdapter. onCreate then asks the
 * EquityServicePresenter for the history. loadDataSuccess swaps in a FollowServiceOrderAdapter
 * with the returned records and fills the rights name and icon header. The presenter is registered
 * as a lifecycle observer and reports back through the EquityServiceView callbacks, including the
 * progress dialog and error toasts.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.RsaEquityBean;
import com.capgemini.app.bean.RsaRightsBean;
import com.capgemini.app.presenter.EquityServicePresenter;
import com.capgemini.app.ui.adatper.FollowServiceAdapter;
import com.capgemini.app.ui.adatper.FollowServiceOrderAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.EquityServiceView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;

/**
 * 权益服务（服务中）：救援订单 "orderId" 的权益进度时间线，先显示 "bean" 中的，再换成 searchRsaRightsHistory 查到的记录。
 */
public class EquityServiceActivity extends BaseActivity implements EquityServiceView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_rights_icon)
    ImageView ivRightsIcon;
    @BindView(R.id.tv_rights_name)
    TextView tvRightsName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Order id from the "orderId" extra; it is assigned in initView and sent as a request
     * parameter in onCreate.
     */
    String orderId;
    EquityServicePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equity_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new EquityServicePresenter(this);
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
        // orderId is only assigned in initView, so this request carries the real id only if
        // initView has already run by this point.
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("orderId", orderId);
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        presenter.searchRsaRightsHistory(requestBean, true);
    }

    @Override
    public void initView() {
        title.setText("权益服务");
        orderId = getIntent().getStringExtra("orderId");
        RsaRightsBean rsaRightsBean = (RsaRightsBean) getIntent().getSerializableExtra("bean");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Without the extra, the list has no adapter until loadDataSuccess sets one.
        if (rsaRightsBean != null) {
            FollowServiceAdapter mRightsAdapter = new FollowServiceAdapter(activity);
            mRightsAdapter.setmDataList(rsaRightsBean.getOrderRightsDetailList());
            recyclerView.setAdapter(mRightsAdapter);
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
    public void loadDataSuccess(RsaEquityBean bean) {
        // A null result keeps whatever initView showed, including the preloaded list.
        if (bean == null) {
            return;
        }
        // The header is only filled when the statement is present; otherwise the name and icon
        // keep what the layout gives them.
        if (bean.getMzStatement() != null) {
            tvRightsName.setText(bean.getMzStatement().getRightsName());
            Glide.with(activity).load(bean.getMzStatement().getRightsIcon()).into(ivRightsIcon);
        }
        // A new adapter replaces the one from initView instead of updating it, so the preloaded
        // entries give way to the queried ones.
        FollowServiceOrderAdapter mHistoryAdapter = new FollowServiceOrderAdapter(activity);
        mHistoryAdapter.setmDataList(bean.getOrderRightsDetailList());
        recyclerView.setAdapter(mHistoryAdapter);
    }

    @Override
    public void loadDataError(String msg) {
        ToastUtil.showToast(activity, msg);
    }
}
