/*
 * Receives the result of a payment made through the ICBC AliPayAPI and relays it to the rest of
 * the app. The activity hands each incoming intent to AliPayAPI.handleIntent and names itself as
 * the result handler. onResp then builds a PayResponse from three things: the trade id saved
 * earlier in preferences, a message, and a numeric code chosen from the SDK status. sendBroadcast
 * posts that response as a local broadcast and closes the activity, so the activity never stays
 * open to show anything.
 */
package com.galnovex.pay.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.IAliPayResultHandler;
import com.galnovex.pay.bean.PayResponse;
import com.galnovex.pay.constant.ApiConstants;
import com.galnovex.pay.utils.BaseCallBack;
import com.galnovex.pay.utils.HttpUtils;
import com.galnovex.pay.utils.SPUtils;

import java.util.HashMap;

public class AliPayEntryActivity extends Activity implements IAliPayResultHandler {
    private String tradeId;
    private int tradeStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no AliPayAPI instance the activity closes at once and no result is broadcast.
        if (AliPayAPI.getInstance() != null){
            AliPayAPI.getInstance().handleIntent(getIntent(), this);
        }else {
            finish();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest intent rather
        // than the one that first started the activity.
        setIntent(intent);
        if (AliPayAPI.getInstance() != null) {
            AliPayAPI.getInstance().handleIntent(intent, this);
        }
    }

    @Override
    public void onResp(String resultStatus) {
        PayResponse payResponse = new PayResponse();
        // The trade id is read back from preferences, so it must have been saved under this key
        // before the payment started.
        tradeId = SPUtils.readString(this, "sp_key_trade_id");
        payResponse.setTradeId(tradeId);
        // Comparing with the literal first keeps a null status safe: "9000" leads to success,
        // "6001" leads to cancel, and anything else, null included, leads to failure.
        if ("9000".equals(resultStatus)) {
            //支付成功
            tradeStatus = 10451004;
            payResponse.setMessage("支付成功");
        } else if ("6001".equals(resultStatus)) {
            //支付取消
            tradeStatus = 10451001;
            payResponse.setMessage("支付取消");
        } else {
            //支付失败
            tradeStatus = 10451005;
            payResponse.setMessage("支付失败");
        }
        payResponse.setResultCode(tradeStatus);
        sendBroadcast(payResponse);
    }

    private void sendBroadcast(PayResponse payResponse) {
        Intent intent = new Intent("com.galnovex.pay.intent.PAY_RESULT_RECEIVED");
        intent.putExtra("param_pay_response", payResponse);
        // A local broadcast reaches only receivers inside this app that registered for this
        // action. The activity finishes right after sending.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    private void bindOrderNo() {
        String payCode = SPUtils.readString(this, "sp_key_pay_code");
        HashMap<String, Object> params = new HashMap<>();
        params.put("payCode", payCode);
        params.put("tradeId", tradeId);
        HttpUtils.getInstance().postForm(ApiConstants.BIND_ORDER_NO, params, new BaseCallBack() {
            @Override
            public void isSuccess(String s) {

            }

            @Override
            public void isFail(String errorCode) {

            }
        });
    }
}
