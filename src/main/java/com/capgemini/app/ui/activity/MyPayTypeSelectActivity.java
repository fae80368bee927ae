/*
 * Lets the user pay for the order in the "payBean" extra with one of the pay ways the dealer
 * offers. On start it registers a local receiver for the SDK's pay-result broadcast and asks the
 * presenter for the allowed pay ways, and loadPayWays shows only those radio buttons. Tapping pay
 * runs the two-step GalnoVexPay flow. The outcome arrives later as a broadcast, not through a
 * callback. A success broadcast triggers payCompleteBack, and the presenter's loadDataSuccess then
 * sets RESULT_OK and closes the screen.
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
import com.capgemini.app.bean.DMSCouponPayWay;
import com.capgemini.app.bean.PayBean;
import com.capgemini.app.presenter.MyPaySelectPresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.MyPaySelectView;
import com.galnovex.pay.bean.PayParam;
import com.galnovex.pay.bean.PayResponse;
import com.galnovex.pay.bean.SdkPayData;
import com.galnovex.pay.utils.GalnoVexPay;
import com.galnovex.pay.utils.SPUtils;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择支付方式：对 "payBean" 的交易号用所选方式（经销商开通的工银e支付 / 微信 / 支付宝）经 GalnoVexPay 发起支付，
 * 收到支付成功的广播后通知后台（payCompleteBack），返回 RESULT_OK。
 */
public class MyPayTypeSelectActivity extends BaseActivity implements MyPaySelectView {

    /**
     * Channel and key sent with every PayParam. WX_APPID is also passed to initPay.
     */
    private static final String PAY_CHANNEL = "APP01";
    private static final String PAY_KEY = "app01-pay-key";
    private static final String WX_APPID = "YOUR_WECHAT_APP_ID";
    /**
     * Result code that the pay-result broadcast must carry for the payment to count as successful.
     * Any other code only shows the SDK's message.
     */
    private static final int PAY_SUCCESS = 10451004;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_dealer_name)
    TextView tvDealerName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;

    /**
     * Read from the intent in initView. pay(), queryPayWays() and initView all use its trade id.
     */
    PayBean payBean;
    MyPaySelectPresenter presenter;

    /**
     * Registered for the whole life of the activity, from onCreate to onDestroy, so a result that
     * arrives while the SDK's own screens are on top still reaches this page.
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PayResponse payResponse = (PayResponse) intent.getSerializableExtra("param_pay_response");
            // A broadcast without a PayResponse extra is ignored.
            if (payResponse == null) {
                return;
            }
            if (payResponse.getResultCode() == PAY_SUCCESS) {
                // The trade id comes from the response, not from payBean, so the backend is told
                // about the trade the SDK reports.
                payCompleteBack(payResponse.getTradeId());
            } else {
                ToastUtil.showToast(activity, payResponse.getMessage());
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pay_type_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MyPaySelectPresenter(this);
        getLifecycle().addObserver(presenter);
        // The receiver is registered before any pay call can run. If it were registered later, a
        // quick result could be lost.
        LocalBroadcastManager.getInstance(this).registerReceiver(payReceiver,
                new IntentFilter("com.galnovex.pay.intent.PAY_RESULT_RECEIVED"));
        queryPayWays();
    }

    /**
     * Asks which pay ways are open for this trade. The answer comes back in loadPayWays.
     */
    private void queryPayWays() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("tradeId", payBean.getTradeId());
        requestBean.addParams("appType", "APP01");
        presenter.queryDmsCouponActivityPayWays(requestBean, true);
    }

    @Override
    public void initView() {
        title.setText("选择支付方式");
        // When the extra is missing, the three order fields keep their layout text.
        payBean = (PayBean) getIntent().getSerializableExtra("payBean");
        if (payBean != null) {
            tvPayTitle.setText(payBean.getPaymentTitle());
            tvDealerName.setText(payBean.getDealerName());
            tvAmount.setText("¥" + payBean.getAmountPayable());
        }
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

    /**
     * Turns the checked radio button into the SDK client type. rb_wx gives "23" and rb_ali gives
     * "24". Anything else, including rb_icbc or no selection, gives "0". These are the same codes
     * that loadPayWays matches against.
     */
    private String getClientType() {
        int checkedId = rgPay.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_wx) {
            return "23";
        } else if (checkedId == R.id.rb_ali) {
            return "24";
        }
        return "0";
    }

    private void pay() {
        final String tradeId = payBean.getTradeId();
        // The trade id is saved under "sp_key_trade_id" before the SDK is called.
        SPUtils.keepContent(activity, "sp_key_trade_id", tradeId);
        PayParam payParam = new PayParam();
        payParam.setTradeId(tradeId);
        payParam.setOccurtime(System.currentTimeMillis());
        payParam.setChannel(PAY_CHANNEL);
        payParam.setClientType(getClientType());
        payParam.setSourceType("APP01");
        payParam.setExtraJson("");
        payParam.setGoodsUrl("");
        payParam.setKey(PAY_KEY);
        payParam.setWX_APPID(WX_APPID);
        // First step: register the trade with the SDK. Only on success is the returned form bean
        // passed to initPay, which starts the real payment. Its result is delivered through
        // payReceiver.
        GalnoVexPay.getInstance().initTraderid_Pay(activity, payParam, new PayParam.TrderidPayCallBack() {
            @Override
            public void isSuccess(SdkPayData.IcbcFormBean icbcFormBean, String response) {
                GalnoVexPay.getInstance().initPay(activity, icbcFormBean, tradeId, WX_APPID);
            }

            @Override
            public void isFail(String response) {
                ToastUtil.showToast(activity, "支付失败");
            }
        });
    }

    /**
     * Tells the backend that the payment is finished. The presenter then answers through
     * loadDataSuccess or loadDataError.
     */
    private void payCompleteBack(String tradeId) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("tradeId", tradeId);
        requestBean.addParams("appType", "APP01");
        presenter.paycompleteBack(requestBean, true);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the local broadcast manager no longer holds this
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    /**
     * Any success result for this view closes the page with RESULT_OK, so the screen that opened
     * it can react.
     */
    @Override
    public void loadDataSuccess(BaseBean result) {
        ToastUtil.showToast(activity, "支付成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadDataError(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void loadPayWays(List<DMSCouponPayWay> list) {
        // payWay 即 clientType：只留经销商开通的方式，选中第一个
        List<String> ways = new ArrayList<>();
        // Each pay way's payWay string is compared with the client-type codes below.
        for (DMSCouponPayWay way : list) {
            ways.add(way.getPayWay());
        }
        // buttons[i] and types[i] pair up the same way as getClientType. Example: ways ["23","24"]
        // hides rb_icbc, shows rb_wx and checks it because nothing is checked yet, then shows
        // rb_ali and leaves it unchecked.
        int[] buttons = {R.id.rb_icbc, R.id.rb_wx, R.id.rb_ali};
        String[] types = {"0", "23", "24"};
        // The check is cleared first, so that checking the first offered button works even when
        // the hidden rb_icbc was checked before.
        rgPay.clearCheck();
        for (int i = 0; i < buttons.length; i++) {
            boolean offered = ways.contains(types[i]);
            findViewById(buttons[i]).setVisibility(offered ? View.VISIBLE : View.GONE);
            if (offered && rgPay.getCheckedRadioButtonId() == -1) {
                rgPay.check(buttons[i]);
            }
        }
        // With no ways at all, every button is hidden and nothing is checked. Disabling tv_pay is
        // what keeps pay() from running.
        if (ways.isEmpty()) {
            ToastUtil.showToast(activity, "该经销商暂不支持线上支付");
            findViewById(R.id.tv_pay).setEnabled(false);
        }
    }
}
