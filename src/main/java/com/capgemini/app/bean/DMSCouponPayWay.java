/*
 * Wraps a single payWay string read through its getter, never assigned here.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 经销商卡券活动可用的一种支付方式。
 */
public class DMSCouponPayWay extends BaseBean {
    private String payWay;

    public String getPayWay() {
        return payWay;
    }
}
