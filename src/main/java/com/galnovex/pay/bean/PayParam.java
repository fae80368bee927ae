/*
 * Carries the fields of one order and payment request as a Serializable value, together with two
 * callback contracts: one for placing an order and one for paying an existing trade. Every field
 * has a getter, but only some have setters; the remaining fields can be read through this class
 * but not written by it.
 */
package com.galnovex.pay.bean;

import java.io.Serializable;

/**
 * 下单/支付参数：渠道、经销商、金额、签名 key、可替换的下单地址等；以 "param_pay" 传给收银台。
 */
public class PayParam implements Serializable {
    private String channel;
    /**
     * The only numeric field, a long, while every other field is a String.
     */
    private long occurtime;
    private String groupCode;
    private String dealerType;
    private String dealerCode;
    private String paySeq;
    private String msgSrc;
    /**
     * The amount is kept as a String, so its format is whatever the sender supplied.
     */
    private String amount;
    private String payDevice;
    private String curType;
    private String clientType;
    private String goodsName;
    private String extraJson;
    private String sourceType;
    private String goodsUrl;
    private String key;
    private String tradeId;
    private String Url_PAY_ORDER;
    private String Url_PAY_DMS_ORDER;
    private String WX_APPID;

    public interface PayCallBack {
        /**
         * On success this passes the trade id, the form bean and the pay type; on failure it
         * passes a message.
         */
        void getOrder(String tradeId, SdkPayData.IcbcFormBean icbcFormBean, String payType);

        void isFail(String message);
    }

    public interface TrderidPayCallBack {
        /**
         * On success this passes the form bean together with the raw response; on failure it
         * passes only the raw response.
         */
        void isSuccess(SdkPayData.IcbcFormBean icbcFormBean, String response);

        void isFail(String response);
    }

    public String getChannel() {
        return channel;
    }

    public long getOccurtime() {
        return occurtime;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getDealerType() {
        return dealerType;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getPaySeq() {
        return paySeq;
    }

    public String getMsgSrc() {
        return msgSrc;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayDevice() {
        return payDevice;
    }

    public String getCurType() {
        return curType;
    }

    public String getClientType() {
        return clientType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public String getKey() {
        return key;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getUrl_PAY_ORDER() {
        return Url_PAY_ORDER;
    }

    public String getUrl_PAY_DMS_ORDER() {
        return Url_PAY_DMS_ORDER;
    }

    public String getWX_APPID() {
        return WX_APPID;
    }

    /**
     * Setters exist only for tradeId, occurtime, channel, clientType, sourceType, key, WX_APPID,
     * extraJson and goodsUrl.
     */
    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setOccurtime(long occurtime) {
        this.occurtime = occurtime;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setWX_APPID(String WX_APPID) {
        this.WX_APPID = WX_APPID;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }
}
