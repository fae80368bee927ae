/*
 * Shows one dealer's details and coupon list, and lets a logged-in user add the dealer to or
 * remove it from favourites. The dealer arrives either as a serialized bean, which is shown at
 * once, or only as a code. Either way the presenter fetches the details, and the first successful
 * detail load starts the single coupon request. A favourite toggle sends a request, sets isChanged
 * and re-fetches the details; leaving by back returns the latest bean with RESULT_OK only when
 * that flag is set.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CollectListBean;
import com.capgemini.app.bean.DMSCouponBean;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.presenter.DealerDetalisPresenter;
import com.capgemini.app.ui.adatper.CouponListItemAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.DealerDetalisView;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商详情：名称、地址、服务、售后电话、收藏，以及该经销商的优惠券（点开看券详情）。
 * 从地图进入带 "bean"，从网页进入带 "dealerCode"；收藏改变后返回 RESULT_OK 和新的 "data"。
 */
public class DealerDetalisActivity extends BaseActivity implements DealerDetalisView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_dealer_name)
    TextView tvDealerName;
    @BindView(R.id.tv_dealer_address)
    TextView tvDealerAddress;
    @BindView(R.id.tv_dealer_service)
    TextView tvDealerService;
    @BindView(R.id.tv_dealer_phone)
    TextView tvDealerPhone;
    @BindView(R.id.collection)
    CheckBox collection;
    @BindView(R.id.tv_coupon_empty)
    TextView tvCouponEmpty;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    /**
     * Assigned only in initView, from the bean or the "dealerCode" extra; every request sends it.
     */
    String dealerCode;
    MapListBean.DataBean bean;
    /**
     * Replaced as a whole by each coupon result; item clicks index into it, so it must be the list
     * the adapter was last given.
     */
    List<DMSCouponBean> couponList = new ArrayList<>();
    CouponListItemAdapter mAdapter;
    DealerDetalisPresenter presenter;
    /**
     * Set after any successful favourite request and never reset; goBack uses it to decide whether
     * to return a result.
     */
    boolean isChanged = false;
    /**
     * Makes the coupons load once, although every favourite change re-fetches the details.
     */
    boolean couponLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_detalis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DealerDetalisPresenter(this);
        getLifecycle().addObserver(presenter);
        // Sends dealerCode, which only initView assigns, so initView must already have run.
        getDealerDetail();
    }

    @Override
    public void initView() {
        title.setText("经销商详情");
        // A bean extra takes precedence, and its fields are shown before any reply arrives.
        bean = (MapListBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            dealerCode = bean.getDealerCode();
            setData(bean);
        } else {
            dealerCode = getIntent().getStringExtra("dealerCode");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DMSCouponBean coupon = couponList.get(position);
                Intent intent = new Intent(activity, CouponDetailsActivity.class);
                intent.putExtra("couponId", coupon.getId());
                intent.putExtra("dealerCode", dealerCode);
                // Read from the view, so this is the name the last setData wrote, or the layout's
                // own text if none has.
                intent.putExtra("name", tvDealerName.getText().toString());
                AnimationUtil.openActivity(activity, intent);
            }
        });
    }

    private void getDealerDetail() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("dealerCode", dealerCode);
        requestBean.addParams("appType", "APP01");
        presenter.getDealerDetail(requestBean, true);
    }

    private void getCouponList() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("dealerCode", dealerCode);
        requestBean.addParams("appType", "APP01");
        presenter.searchDmsCouponActivity(requestBean, false);
    }

    private void setDealerStar(String operationType) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("dealerCode", dealerCode);
        requestBean.addParams("operationType", operationType);
        presenter.setDealerStar(requestBean, true);
    }

    private void setData(MapListBean.DataBean dealer) {
        tvDealerName.setText(dealer.getDealerName());
        tvDealerAddress.setText(dealer.getDealerDetailAddress());
        // A non-empty custom signature wins. Otherwise the service names are joined with two
        // spaces, so "A" and "B" give "A  B". With neither, the view keeps its previous text.
        if (!TextUtils.isEmpty(dealer.getDealerCustomSignature())) {
            tvDealerService.setText(dealer.getDealerCustomSignature());
        } else if (dealer.getDealerServiceApiVoList() != null) {
            StringBuilder services = new StringBuilder();
            for (MapListBean.DataBean.DealerServiceApiVoListBean service : dealer.getDealerServiceApiVoList()) {
                if (services.length() > 0) {
                    services.append("  ");
                }
                services.append(service.getServiceName());
            }
            tvDealerService.setText(services.toString());
        }
        tvDealerPhone.setText(dealer.getLrAftersalesTel());
        // Any value but "2", including null, shows the dealer as a favourite.
        collection.setChecked(!"2".equals(dealer.getIsDealerStar()));
    }

    @OnClick({R.id.back, R.id.collection, R.id.tv_dealer_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.collection:
                // The checkbox has already toggled by the time this runs, so isChecked is the new
                // state: checked sends "1", unchecked sends "2".
                if (AppUtils.isLogin(activity)) {
                    setDealerStar(collection.isChecked() ? "1" : "2");
                } else {
                    // Not logged in: the toggle is undone so the box keeps its earlier state, and
                    // no request is sent.
                    collection.setChecked(!collection.isChecked());
                }
                break;
            case R.id.tv_dealer_phone:
                callPhone(tvDealerPhone.getText().toString());
                break;
        }
    }

    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // When the permission is missing this only requests it with code 4; the call dialog is not
        // shown in that branch.
        if (PermissionUtils.lacksPermissions(activity, Config.callPermissions)) {
            PermissionUtils.checkPermissions(activity, 4, Config.callPermissions);
        } else {
            PhoneUtils.showCallPhoneDialog(activity, phone);
        }
    }

    private void goBack() {
        // bean is non-null after any successful detail load, so a dealer opened by code alone also
        // returns data once its favourite changes.
        if (isChanged && bean != null) {
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware key goes through goBack so the result is set before finishing; returning
        // true skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    public void loadDataSuccess(MapListBean.DataBean dealer) {
        // A null reply changes nothing and leaves couponLoaded false, so a later load can still
        // start the coupon request.
        if (dealer == null) {
            return;
        }
        bean = dealer;
        setData(dealer);
        if (!couponLoaded) {
            couponLoaded = true;
            getCouponList();
        }
    }

    @Override
    public void loadDataError(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void setDealerStarResult(String msg) {
        // The message is ignored; the details are re-fetched so the checkbox and bean show the
        // server's new state.
        isChanged = true;
        getDealerDetail();
    }

    @Override
    public void dmsCouponListResult(List<DMSCouponBean> list) {
        couponList = list == null ? new ArrayList<DMSCouponBean>() : list;
        if (mAdapter == null) {
            // The adapter is built once, with the name the view shows at that moment; later
            // results reuse it.
            mAdapter = new CouponListItemAdapter(activity, tvDealerName.getText().toString());
            recyclerView.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged(couponList);
        tvCouponEmpty.setVisibility(couponList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dmsCouponListErrorResult(String error) {
        // The current list is left as it is; only the empty text is shown.
        tvCouponEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void collectDealerInfoResult(List<CollectListBean> msg) {
    }

    @Override
    public void removeBusinessCardResult(String msg) {
    }
}
