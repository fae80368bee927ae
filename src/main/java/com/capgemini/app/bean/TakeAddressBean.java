/*
 * Read-only saved address that pairs a display name with its address text; both stay null unless
 * populated.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 常用取送车地址。
 */
public class TakeAddressBean extends BaseBean {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
