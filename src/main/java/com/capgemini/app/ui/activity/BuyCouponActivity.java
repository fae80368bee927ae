/*
 * Lets the user pay for a dealer coupon that has already been claimed. initView reads the claim
 * result (bean), the coupon details, the dealer code and the name from the Intent, and leaves the
 * pay button disabled. onCreate then asks the presenter for the dealer's pay ways, and loadPayWays
 * enables the button only when at least one comes back. Tapping pay builds a PayParam from bean
 * and the selected radio button, then asks the pay SDK for a pay form. When a pay-result broadcast
 * arrives, paycompleteBack asks the server to confirm the trade, and loadDataSuccess then opens
 * the coupon list.
 */
package com.capgemini.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ApplyDealerCouponBean;
import com.capgemini.app.bean.DMSCouponDetailsBean;
import com.capgemini.app.bean.DMSCouponPayWay;
import com.capgemini.app.presenter.MyPaySelectPresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.MyPaySelectView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.galnovex.pay.bean.PayParam;
import com.galnovex.pay.bean.SdkPayData;
import com.galnovex.pay.utils.GalnoVexPay;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;

import java.util.List;

/**
 * 购买经销商卡券：领取时生成的交易（bean.tradeId）选支付方式付款；
 * 支付结果广播回来后由服务端确认（payCompleteBack），确认成功进入我的卡券
 */
public class BuyCouponActivity extends BaseActivity implements MyPaySelectView {

    /**
     * A sender must use this exact action string for its broadcast to reach payResultReceiver.
     */
    private static final String PAY_RESULT_ACTION = "com.galnovex.pay.intent.PAY_RESULT_RECEIVED";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_dealer_name)
    TextView tvDealerName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rg_pay_way)
    RadioGroup rgPayWay;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    MyPaySelectPresenter presenter;
    ApplyDealerCouponBean bean;
    DMSCouponDetailsBean couponDetailsBean;
    String dealerCode;
    String name;
    /**
     * Any broadcast with this action starts the server-side confirmation; the receiver never reads
     * the Intent's extras.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            paycompleteBack();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MyPaySelectPresenter(this);
        getLifecycle().addObserver(presenter);
        // Registered here and unregistered in onDestroy, so pay results reach this screen only
        // while it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, new IntentFilter(PAY_RESULT_ACTION));
        // Reads dealerCode and couponDetailsBean, so it depends on initView having already filled
        // them from the Intent.
        queryPayWays();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_coupon;
    }

    @Override
    public void initView() {
        title.setText("购买卡券");
        bean = (ApplyDealerCouponBean) getIntent().getSerializableExtra("bean");
        couponDetailsBean = (DMSCouponDetailsBean) getIntent().getSerializableExtra("couponDetailsBean");
        dealerCode = getIntent().getStringExtra("dealerCode");
        name = getIntent().getStringExtra("name");
        tvCouponName.setText(couponDetailsBean.getTitle());
        tvDealerName.setText(name);
        tvPrice.setText("¥" + couponDetailsBean.getPurchaseAmount());
        // 支付方式查询回来之前不能支付
        tvPay.setEnabled(false);
    }

    private void queryPayWays() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("dealerCode", dealerCode);
        requestBean.addParams("couponId", couponDetailsBean.getId());
        requestBean.addParams("appType", "APP01");
        presenter.queryDmsCouponActivityPayWays(requestBean, true);
    }

    /**
     * 用领取时生成的交易号发起支付（clientType 0 工行，23 微信，24 支付宝），拿到支付表单后调起支付
     */
    private void pay() {
        PayParam payParam = new PayParam();
        // Every pay parameter except the client type comes from the claim result, so the trade
        // paid is the one created when the coupon was claimed.
        payParam.setTradeId(bean.getTradeId());
        payParam.setOccurtime(bean.getServerTime());
        payParam.setChannel(bean.getChannel());
        payParam.setClientType(getClientType());
        payParam.setSourceType(bean.getSourceType());
        payParam.setKey(bean.getKey());
        payParam.setWX_APPID(bean.getWx_appId());
        // Payment happens in two steps: this call exchanges the trade for a pay form, and only on
        // isSuccess does initPay start the actual payment with that form.
        GalnoVexPay.getInstance().initTraderid_Pay(activity, payParam, new PayParam.TrderidPayCallBack() {
            @Override
            public void isSuccess(SdkPayData.IcbcFormBean icbcFormBean, String response) {
                GalnoVexPay.getInstance().initPay(activity, icbcFormBean, bean.getTradeId(), bean.getWx_appId());
            }

            @Override
            public void isFail(String response) {
                ToastUtil.showToast(activity, "支付失败");
            }
        });
    }

    /**
     * Maps the checked radio button to a client-type code. rb_wx gives "23" and rb_icbc gives "0".
     * Any other button, or no selection at all (getCheckedRadioButtonId returns -1), falls through
     * to "24".
     */
    private String getClientType() {
        int checkedId = rgPayWay.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_wx) {
            return "23";
        } else if (checkedId == R.id.rb_icbc) {
            return "0";
        }
        return "24";
    }

    private void paycompleteBack() {
        RequestBean requestBean = new RequestBean();
        // Uses the same tradeId as the payment, so the server confirms exactly the trade that was
        // just paid.
        requestBean.addParams("tradeId", bean.getTradeId());
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        presenter.paycompleteBack(requestBean, true);
    }

    @OnClick({R.id.back, R.id.tv_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_pay) {
            pay();
        }
    }

    @Override
    public void loadPayWays(List<DMSCouponPayWay> list) {
        // A null or empty list returns early and leaves tvPay disabled, so the pay button stays
        // unusable for this dealer.
        if (list == null || list.size() == 0) {
            ToastUtil.showToast(activity, "该经销商暂不支持线上支付");
            return;
        }
        tvPay.setEnabled(true);
    }

    @Override
    public void loadDataSuccess(BaseBean data) {
        ToastUtil.showToast(activity, "支付成功");
        // Opens the coupon list and finishes this screen, so pressing back does not return to the
        // paid order.
        AnimationUtil.openActivity(activity, MyCouponActivity.class);
        finish();
    }

    @Override
    public void loadDataError(String msg) {
        ToastUtil.showToast(activity, msg);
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
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }
}
