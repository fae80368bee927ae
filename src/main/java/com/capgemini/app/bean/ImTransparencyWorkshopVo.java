/*
 * Links one chat room, identified by workshopNo, to a vehicle vin and an order id, plus a
 * description string.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 透明车间：聊天室（workshopNo）、车辆和工单。
 */
public class ImTransparencyWorkshopVo extends BaseBean {
    private int id;
    /**
     * orderId is a long while id is an int, so the two must not be interchanged or narrowed.
     */
    private long orderId;
    private String vin;
    private String workshopDesc;
    private String workshopNo;

    public int getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getVin() {
        return vin;
    }

    public String getWorkshopDesc() {
        return workshopDesc;
    }

    public String getWorkshopNo() {
        return workshopNo;
    }
}
