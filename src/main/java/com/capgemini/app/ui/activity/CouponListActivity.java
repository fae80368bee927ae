/*
 * Lists the coupons a dealer offers, for the dealer given by the "dealerCode" and "name" extras. A
 * CouponListPresenter, registered as a lifecycle observer, runs the request built in
 * getCouponList. It reports back through the CouponListView callbacks: showing and hiding
 * progress, delivering a data list, or passing an error message. Tapping a row opens
 * CouponDetailsActivity with that coupon's id and the same dealer details.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.DMSCouponBean;
import com.capgemini.app.presenter.CouponListPresenter;
import com.capgemini.app.ui.adatper.CouponListItemAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.CouponListView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商优惠券：经销商 "dealerCode"（名称 "name"）可领/可抢的优惠券，点开进券详情领取。
 */
public class CouponListActivity extends BaseActivity implements CouponListView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    String name;
    String dealerCode;
    /**
     * Source for item clicks; replaced on every successful load so positions match what the
     * adapter shows.
     */
    List<DMSCouponBean> list = new ArrayList<>();
    CouponListItemAdapter mAdapter;
    CouponListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CouponListPresenter(this);
        // Observing the lifecycle lets the presenter follow the activity's state changes.
        getLifecycle().addObserver(presenter);
        // Reads dealerCode, so it must run after initView has set it from the intent.
        getCouponList();
    }

    @Override
    public void initView() {
        title.setText("经销商优惠券");
        name = getIntent().getStringExtra("name");
        dealerCode = getIntent().getStringExtra("dealerCode");
        // The dealer name is handed to the adapter along with the context.
        mAdapter = new CouponListItemAdapter(activity, name);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, CouponDetailsActivity.class);
                // position indexes list, which loadDataSuccess keeps in step with the adapter.
                intent.putExtra("couponId", list.get(position).getId());
                intent.putExtra("dealerCode", dealerCode);
                intent.putExtra("name", name);
                AnimationUtil.openActivity(activity, intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void getCouponList() {
        RequestBean requestBean = new RequestBean();
        // The request carries the current user id, the dealer code and a fixed app type.
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("dealerCode", dealerCode);
        requestBean.addParams("appType", "APP01");
        presenter.searchDmsCouponActivity(requestBean, true);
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
    public void loadDataSuccess(List<DMSCouponBean> data) {
        // A null result is treated as an empty list, so the empty view can show.
        list = data == null ? new ArrayList<DMSCouponBean>() : data;
        mAdapter.notifyDataSetChanged(list);
        // The empty text appears only when no coupon came back.
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataError(String msg) {
        // Errors only show a toast; the previous list stays on screen.
        ToastUtil.showToast(activity, msg);
    }
}
