/*
 * Checkout screen that shows the goods name and amount from the PayParam in the "param_pay" extra
 * and, on the pay button, asks GalnoVexPay to create the order. When the order comes back, the
 * callback hands its pay form, trade id and payParam's WX_APPID to initPay. The screen stays open
 * through the payment and closes itself on the first local broadcast with the pay-result action.
 * The receiver is registered in onCreate and removed in onDestroy, so it lives exactly as long as
 * the activity.
 */
package com.galnovex.pay.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galnovex.pay.R;
import com.galnovex.pay.bean.PayParam;
import com.galnovex.pay.bean.SdkPayData;
import com.galnovex.pay.utils.GalnoVexPay;

/**
 * 收银台（GalnoVexPay.initUI）：显示商品和金额，确认后下单并调起支付，收到支付结果广播后关闭
 */
public class CheckOutActivity extends Activity {

    private PayParam payParam;

    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast on that action closes the screen, whatever result code it carries.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        // The extra must be present, because the lines below read payParam without a null check.
        payParam = (PayParam) getIntent().getSerializableExtra("param_pay");
        ((TextView) findViewById(R.id.title)).setText("收银台");
        ((TextView) findViewById(R.id.tv_goods_name)).setText(payParam.getGoodsName());
        ((TextView) findViewById(R.id.tv_amount)).setText("¥" + payParam.getAmount());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, new IntentFilter("com.galnovex.pay.intent.PAY_RESULT_RECEIVED"));
    }

    private void pay() {
        GalnoVexPay.getInstance().init(this, payParam, new PayParam.PayCallBack() {
            @Override
            public void getOrder(String tradeId, SdkPayData.IcbcFormBean icbcFormBean, String payType) {
                GalnoVexPay.getInstance().initPay(CheckOutActivity.this, icbcFormBean, tradeId, payParam.getWX_APPID());
            }

            @Override
            public void isFail(String message) {
                // 下单失败的提示已由 GalnoVexPay 显示，留在收银台可重试
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the local broadcast manager from holding this
        // finished activity through its inner receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }
}
