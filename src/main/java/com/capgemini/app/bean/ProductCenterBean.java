/*
 * One product entry with all fields as strings, including id, and a home URL string that this
 * class does not validate.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 产品中心的一款车型。
 */
public class ProductCenterBean extends BaseBean {
    private String id;
    private String productName;
    private String productTitle;
    private String productSubTitle;
    private String productHomeUrl;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductSubTitle() {
        return productSubTitle;
    }

    public String getProductHomeUrl() {
        return productHomeUrl;
    }
}
