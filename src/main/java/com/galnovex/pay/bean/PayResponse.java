/*
 * A serializable value object for one payment's outcome: the paying side fills it through the
 * setters and the receiver reads it back through the getters, with nothing checked or defaulted on
 * the way.
 */
package com.galnovex.pay.bean;

import java.io.Serializable;

/**
 * 支付结果，以广播 "param_pay_response" 送出：resultCode 10451004 成功，10451001 取消，10451005 失败。
 */
public class PayResponse implements Serializable {
    private String tradeId;
    private String message;
    private int resultCode;

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }
}
