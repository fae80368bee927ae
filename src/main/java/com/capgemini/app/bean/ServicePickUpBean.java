/*
 * Holds one page of pickup and delivery orders as ServiceHistoryRecordBean records plus a total,
 * read-only with no setters.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 取送车单的一页。
 */
public class ServicePickUpBean extends BaseBean {
    private List<ServiceHistoryRecordBean> records;
    private int total;

    public List<ServiceHistoryRecordBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
