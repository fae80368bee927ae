/*
 * Wraps a list of entries, each carrying a rights page URL, as parsed from JSON; data is null when
 * the reply lacks it.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 爱车页客服电话权益查询结果，取第一条的权益页地址。
 */
public class CarAdminRightPhoneBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean {
        private String rightsUrl;

        public String getRightsUrl() {
            return rightsUrl;
        }
    }
}
