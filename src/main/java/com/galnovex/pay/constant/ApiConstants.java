package com.galnovex.pay.constant;

import com.bellatra.lrapp.Config;

/**
 * Endpoints of the payment service, on the app's server (Config.serverUrl(), read when this class
 * is first used).
 */
public class ApiConstants {

    /**
     * 下单: creates the payment order, answers the trade id and the pay form.
     */
    public static final String Url_PAY_ORDER = Config.serverUrl() + "pay/order/createOrder";
    /**
     * 发起支付: the pay form of an existing trade id.
     */
    public static final String Url_PAY_DMS_ORDER = Config.serverUrl() + "pay/order/payByTradeId";
    /**
     * Binds the pay code to the trade id after the payment app answered.
     */
    public static final String BIND_ORDER_NO = Config.serverUrl() + "pay/order/bindOrderNo";
}
