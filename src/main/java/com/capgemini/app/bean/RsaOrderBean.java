/*
 * Carries only the new order's id, as a String.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 创建的道路救援订单。
 */
public class RsaOrderBean extends BaseBean {
    private String id;

    public String getId() {
        return id;
    }
}
