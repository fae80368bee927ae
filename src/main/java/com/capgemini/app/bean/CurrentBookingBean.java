/*
 * Holds two independent PickupData references, take and send, each null until set and returned
 * exactly as stored; nothing requires both to be present.
 */
package com.capgemini.app.bean;

import cn.com.obnoro.service_booking.biz.bean.PickupData;

import com.tortavo.base.bean.BaseBean;

public class CurrentBookingBean extends BaseBean {

    private PickupData take;// 上门取车

    private PickupData send; // 送车上门

    public PickupData getTake() {
        return take;
    }

    public void setTake(PickupData take) {
        this.take = take;
    }

    public PickupData getSend() {
        return send;
    }

    public void setSend(PickupData send) {
        this.send = send;
    }
}
