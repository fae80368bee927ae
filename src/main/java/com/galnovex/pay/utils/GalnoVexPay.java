/*
 * Starts a payment in one of three ways: open CheckOutActivity with the parameters, sign and post
 * an order request, or sign and post a request for pay parameters by tradeId. initPay then hands a
 * returned form to the matching SDK call. Each request builds two maps from the same PayParam: one
 * is fed to Payhttp.generateSign, and the other is the posted form with that sign added. It is
 * sent through HttpUtils.postForm, and the response must carry a "code" of "91200" before "data"
 * is unpacked. The last context given to an init method is kept statically and read through
 * getContext for toasts raised in network callbacks.
 */
package com.galnovex.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.WXPayAPI;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.ThirdPayReq;
import com.galnovex.pay.R;
import com.galnovex.pay.bean.PayParam;
import com.galnovex.pay.bean.SdkPayData;
import com.galnovex.pay.constant.ApiConstants;
import com.galnovex.pay.icbcPay.Payhttp;
import com.galnovex.pay.ui.CheckOutActivity;

import java.util.HashMap;
import java.util.Map;

public class GalnoVexPay {
    /**
     * Shared with HttpUtils and the callbacks below through getContext; each init call overwrites
     * it, so toasts go to the most recently passed context.
     */
    private static Context context;
    private static GalnoVexPay instance;

    /**
     * Lazy creation without locking; the instance carries no state of its own, since context is
     * static.
     */
    public static GalnoVexPay getInstance() {
        if (instance == null) {
            instance = new GalnoVexPay();
        }
        return instance;
    }

    //UI 下单
    public void initUI(Context context, PayParam payParam) {
        // Assigning through this still writes the static field, so every caller shares it.
        this.context = context;
        if (payParam != null) {
            // The whole PayParam travels to CheckOutActivity as an intent extra under "param_pay",
            // which requires it to be Serializable or Parcelable.
            context.startActivity(new Intent(context, CheckOutActivity.class).putExtra("param_pay", payParam));
        } else {
            // A null payParam only shows a toast; no callback exists on this path, so nothing else
            // is reported.
            CommonUtils.showToast(context, context.getString(R.string.param_error));
        }

    }

    //接口 下单
    public void init(Context context, PayParam payParam, PayParam.PayCallBack callBack) {
        this.context = context;
        if (payParam != null) {
            // Unlike initUI, this path signs and sends the order at once and reports through
            // callBack.
            pay(context, payParam, callBack);
        } else {
            CommonUtils.showToast(context, context.getString(R.string.param_error));
        }
    }

    public void initTraderid_Pay(Context context, PayParam payParam, PayParam.TrderidPayCallBack TrderidPayCallBack) {
        this.context = context;
        if (payParam != null) {
            // Same null handling as init: a toast and no call to TrderidPayCallBack.
            tradeId_pay(context, payParam, TrderidPayCallBack);
        } else {
            CommonUtils.showToast(context, context.getString(R.string.param_error));
        }

    }

    public static Context getContext() {
        return context;
    }

    public void pay(Context mContext, final PayParam payParam, final PayParam.PayCallBack callBack) {
        //用于生成 签名  Sign 拼接加密的参数
        Map<String, Object> signMaps = new HashMap<>();
        signMaps.put("channel", payParam.getChannel());
        // occurtime is turned into text with + "" in both maps, so the signed value and the posted
        // value are the same decimal string.
        signMaps.put("occurtime", payParam.getOccurtime() + "");
        signMaps.put("groupCode", payParam.getGroupCode());
        signMaps.put("dealerType", payParam.getDealerType());
        signMaps.put("dealerCode", payParam.getDealerCode());
        signMaps.put("paySeq", payParam.getPaySeq());
        signMaps.put("msgSrc", payParam.getMsgSrc());
        signMaps.put("amount", payParam.getAmount());
        signMaps.put("payDevice", payParam.getPayDevice());
        signMaps.put("curType", payParam.getCurType());
        // Both maps read the same getters, so each signed key carries the same value as its posted
        // field; a field added to one map must be added to the other.
        signMaps.put("verifyJoinFlag", "0");
        signMaps.put("clientType", payParam.getClientType());
        // Empty optional fields (goodsName, extraJson, goodsUrl) are left out of the signed map
        // but are still posted as empty form values, so the sign covers only fields with content.
        if (!"".equals(payParam.getGoodsName())) {
            signMaps.put("goodsName", payParam.getGoodsName());
        }
        if (!"".equals(payParam.getExtraJson())) {
            signMaps.put("extraJson", payParam.getExtraJson());
        }
        signMaps.put("sourceType", payParam.getSourceType());
        if (!"".equals(payParam.getGoodsUrl())) {
            signMaps.put("goodsUrl", payParam.getGoodsUrl());
        }
        // The key is checked only after the sign map is built; an empty key stops with a toast and
        // no callback, and the key is used only for signing, never posted.
        if ("".equals(payParam.getKey())) {
            Toast.makeText(mContext, "key不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String sign = Payhttp.generateSign(signMaps, payParam.getKey());
        //创建参数
        Map<String, Object> params = new HashMap<>();
        params.put("channel", payParam.getChannel());
        params.put("occurtime", payParam.getOccurtime() + "");
        params.put("groupCode", payParam.getGroupCode());
        params.put("dealerType", payParam.getDealerType());
        params.put("dealerCode", payParam.getDealerCode());
        params.put("paySeq", payParam.getPaySeq());
        params.put("msgSrc", payParam.getMsgSrc());
        params.put("amount", payParam.getAmount());
        params.put("payDevice", payParam.getPayDevice());
        params.put("curType", payParam.getCurType());
        params.put("verifyJoinFlag", "0");
        params.put("clientType", payParam.getClientType());
        params.put("goodsName", payParam.getGoodsName());
        params.put("extraJson", payParam.getExtraJson());
        params.put("sourceType", payParam.getSourceType());
        params.put("goodsUrl", payParam.getGoodsUrl());
        params.put("sign", sign);

        String url = ApiConstants.Url_PAY_ORDER;
        // The ApiConstants default is replaced only when the override is non-null, not empty and
        // not the literal text "null".
        if (!("".equals(payParam.getUrl_PAY_ORDER()) || "null".equals(payParam.getUrl_PAY_ORDER()) || payParam.getUrl_PAY_ORDER() == null)) {
            url = payParam.getUrl_PAY_ORDER();
        }
        //发送请求，获取订单
        HttpUtils.getInstance().postForm(url, params, new BaseCallBack() {
            @Override
            public void isSuccess(String response) {
                Log.e("okString:", "" + response);
                // Anything other than a "code" of "91200" sends the errMsg or message text to
                // callBack.isFail and also shows it as a toast.
                if (CommonUtils.isSuccess(response, "code", "91200")) {
                    String data = CommonUtils.getJsonStr(response, "data");
                    String payType = CommonUtils.getJsonStr(response, "payType");
                    // payType picks how data is read: "chinaumsSDK" keeps only appPayRequest from
                    // chinaumsForm in a fresh IcbcFormBean. Any other value, including the empty
                    // string returned when payType is absent, maps data whole onto SdkPayData with
                    // Gson.
                    if (payType.equals("chinaumsSDK")) {
                        String flag = CommonUtils.getJsonStr(data, "gateReturnType");
                        // Only a gateReturnType of "S" reaches getOrder; any other value shows
                        // chinaumsForm's errMsg as a toast, and neither getOrder nor isFail is
                        // called.
                        if ("S".equals(flag)) {
                            String data1 = CommonUtils.getJsonStr(data, "chinaumsForm");
                            String appPayRequest = CommonUtils.getJsonStr(data1, "appPayRequest");
                            SdkPayData.IcbcFormBean icbcFormBean = new SdkPayData.IcbcFormBean();
                            icbcFormBean.setAppPayRequest(appPayRequest);
                            String tradeId = CommonUtils.getJsonStr(data, "tradeId");
                            Log.e("tradeId", "tradeId===" + tradeId);
                            callBack.getOrder(tradeId, icbcFormBean, payType);
                            // The tradeId is saved through SPUtils under "sp_key_trade_id" only
                            // after callBack.getOrder has returned.
                            SPUtils.keepContent(mContext, "sp_key_trade_id", tradeId);
                        } else {
                            String data1 = CommonUtils.getJsonStr(data, "chinaumsForm");

                            String aa = CommonUtils.getJsonStr(data1, "errMsg");
                            Toast.makeText(mContext, "生产订单请求失败:" + aa, Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        //生产订单接口调用 成功 获取tradeId 和IcbcFormBean 对象
                        SdkPayData data_bean = new Gson().fromJson(data, SdkPayData.class);
                        SdkPayData.IcbcFormBean icbcFormBean = data_bean.getIcbcForm();
                        String tradeId = data_bean.getTradeId();
                        callBack.getOrder(tradeId, icbcFormBean, payType);
                        SPUtils.keepContent(mContext, "sp_key_trade_id", tradeId);


                    }
                } else {
                    String message = CommonUtils.getErrMsg(response);
                    callBack.isFail(message);
                    // The toast uses the static context rather than mContext, so it appears on
                    // whichever context an init method last stored.
                    CommonUtils.showToast(GalnoVexPay.getContext(), message);
                }
            }

            @Override
            public void isFail(String errorMsg) {
                // Transport errors arrive here as the exception message, and HttpUtils also shows
                // its own toast for them.
                callBack.isFail(errorMsg);
            }
        });
    }

    /**
     * Asks for pay parameters for an existing tradeId; on success the returned form gets the
     * caller's WX_APPID and is handed to callback.isSuccess with the raw response.
     */
    public void tradeId_pay(final Context context, final PayParam payParam, final PayParam.TrderidPayCallBack callback) {
        //用于生成 签名

        Map<String, Object> SignMaps = new HashMap<>();
        // A smaller signed set than pay: channel, occurtime, tradeId, clientType and sourceType,
        // plus extraJson and goodsUrl only when not empty.
        SignMaps.put("channel", payParam.getChannel());
        SignMaps.put("occurtime", payParam.getOccurtime() + "");
        SignMaps.put("tradeId", payParam.getTradeId());
        SignMaps.put("clientType", payParam.getClientType());
        SignMaps.put("sourceType", payParam.getSourceType());
        if (!"".equals(payParam.getExtraJson())) {
            SignMaps.put("extraJson", payParam.getExtraJson());
        }
        if (!"".equals(payParam.getGoodsUrl())) {
            SignMaps.put("goodsUrl", payParam.getGoodsUrl());
        }

        // Same rule as in pay: an empty key stops here, and the key only signs and is never
        // posted.
        if ("".equals(payParam.getKey())) {
            Toast.makeText(context, "key不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String sign = Payhttp.generateSign(SignMaps, payParam.getKey());

        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", payParam.getTradeId());
        params.put("occurtime", payParam.getOccurtime() + "");
        params.put("channel", payParam.getChannel());
        params.put("clientType", payParam.getClientType());
        params.put("extraJson", payParam.getExtraJson());
        params.put("sourceType", payParam.getSourceType());
        params.put("goodsUrl", payParam.getGoodsUrl());
        params.put("sign", sign);
        //发起支付 URL DMS
        String url = ApiConstants.Url_PAY_DMS_ORDER;
        // Same override rule as in pay, applied to the DMS order URL.
        if (!("".equals(payParam.getUrl_PAY_DMS_ORDER()) || "null".equals(payParam.getUrl_PAY_DMS_ORDER()) || payParam.getUrl_PAY_DMS_ORDER() == null)) {
            Log.e("url==", "" + payParam.getUrl_PAY_DMS_ORDER());
            url = payParam.getUrl_PAY_DMS_ORDER();
        }
        //发送请求，获取支付参数
        HttpUtils.getInstance().postForm(url, params, new BaseCallBack() {
            @Override
            public void isSuccess(String response) {
                Log.e("okString:", "" + response);
                if (CommonUtils.isSuccess(response, "code", "91200")) {
                    String data = CommonUtils.getJsonStr(response, "data");
                    String flag = CommonUtils.getJsonStr(data, "gateReturnType");
                    // Only a gateReturnType of "S" yields a form; any other value passes the whole
                    // raw response to callback.isFail rather than an extracted message.
                    if ("S".equals(flag)) {
                        SdkPayData data_bean = new Gson().fromJson(data, SdkPayData.class);
                        SdkPayData.IcbcFormBean icbcFormBean = data_bean.getIcbcForm();
                        // The + "" turns a null WX_APPID into the text "null" inside the form.
                        icbcFormBean.setWX_APPID(payParam.getWX_APPID() + "");
                        callback.isSuccess(icbcFormBean, response);
                    } else {
                        callback.isFail(response);
                    }

                } else {
                    String message = CommonUtils.getErrMsg(response);
                    // The callback gets the full response text, while the toast below shows only
                    // the extracted message.
                    callback.isFail(response);
                    CommonUtils.showToast(context, message);
                }
            }

            @Override
            public void isFail(String errorMsg) {
                Log.e("errMsg:", "" + errorMsg);
                callback.isFail(errorMsg);
            }
        });
    }

    //--------------下单成功 调起 支付-------------------------------------------------------------------
    public void initPay(Context context, SdkPayData.IcbcFormBean icbcFormBean, String orderId, String WX_APPID) {
        Log.e("WX_APPID", "" + WX_APPID);
        // The form's clientType picks the SDK call. "0" sends a PayReq through ICBCAPI. "23"
        // initialises WXPayAPI with WX_APPID and sends a ThirdPayReq. "24", "1" and "2" each send
        // a ThirdPayReq through AliPayAPI.
        String clientType = icbcFormBean.getClientType();
        // A String switch compares with equals; a value outside the listed cases matches nothing,
        // so no SDK call is made and nothing is reported.
        switch (clientType) {
            case "0":
                //工行 sdk
                PayReq payReq = new PayReq();
                payReq.setInterfaceName(icbcFormBean.getInterfaceName());
                payReq.setInterfaceVersion(icbcFormBean.getInterfaceVersion());
                payReq.setTranData(icbcFormBean.getTranData());
                payReq.setMerCert(icbcFormBean.getMerCert());
                payReq.setMerSignMsg(icbcFormBean.getMerSignMsg());
                // Only this branch takes a plain Context; every other branch casts context to
                // Activity.
                ICBCAPI.getInstance().sendReq(context, payReq);
                break;

            case "23":
                //微信支付
                Log.e("WX_APPID", "" + WX_APPID);
                // WXPayAPI.init with the app id must come before doWXPay, and this is the only
                // branch that uses WX_APPID.
                WXPayAPI.init(context, WX_APPID);

                ThirdPayReq thirdPayReq = new ThirdPayReq();
                thirdPayReq.setInterfaceName(icbcFormBean.getInterfaceName());
                thirdPayReq.setInterfaceVersion(icbcFormBean.getInterfaceVersion());
                thirdPayReq.setTranData(icbcFormBean.getTranData());
                thirdPayReq.setMerSignMsg(icbcFormBean.getMerSignMsg());
                thirdPayReq.setMerCert(icbcFormBean.getMerCert());
                thirdPayReq.setClientType("23");
                // The cast requires an Activity; any other Context here throws ClassCastException.
                WXPayAPI.getInstance().doWXPay(((Activity) context), thirdPayReq);
                break;
            case "24":
                //支付宝支付

                ThirdPayReq thirdPayReq1 = new ThirdPayReq();
                thirdPayReq1.setInterfaceName(icbcFormBean.getInterfaceName());
                thirdPayReq1.setInterfaceVersion(icbcFormBean.getInterfaceVersion());
                thirdPayReq1.setTranData(icbcFormBean.getTranData());
                thirdPayReq1.setMerCert(icbcFormBean.getMerCert());
                thirdPayReq1.setMerSignMsg(icbcFormBean.getMerSignMsg());
                // setClientType repeats the case label, so the SDK receives the same code the form
                // carried.
                thirdPayReq1.setClientType("24");
                AliPayAPI.getInstance().doAliPay(((Activity) context), thirdPayReq1);
                break;

            case "1":
                ThirdPayReq thirdPayReq2 = new ThirdPayReq();
                thirdPayReq2.setInterfaceName(icbcFormBean.getInterfaceName());
                thirdPayReq2.setInterfaceVersion(icbcFormBean.getInterfaceVersion());
                thirdPayReq2.setTranData(icbcFormBean.getTranData());
                thirdPayReq2.setMerSignMsg(icbcFormBean.getMerSignMsg());
                thirdPayReq2.setMerCert(icbcFormBean.getMerCert());
                thirdPayReq2.setClientType("1");
                AliPayAPI.getInstance().doAliPay((Activity) context, thirdPayReq2);
                break;
            case "2":
                ThirdPayReq thirdPayReq3 = new ThirdPayReq();
                thirdPayReq3.setInterfaceName(icbcFormBean.getInterfaceName());
                thirdPayReq3.setInterfaceVersion(icbcFormBean.getInterfaceVersion());
                thirdPayReq3.setTranData(icbcFormBean.getTranData());
                thirdPayReq3.setMerSignMsg(icbcFormBean.getMerSignMsg());
                thirdPayReq3.setMerCert(icbcFormBean.getMerCert());
                thirdPayReq3.setClientType("2");
                AliPayAPI.getInstance().doAliPay((Activity) context, thirdPayReq3);
                break;
        }
    }

    public void dmsOrder(final Context context, String orderId, String WX_APPID) {
    }
}
