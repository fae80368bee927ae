/*
 * Event payload carrying an optional type string. The no-argument constructor leaves type null, so
 * receivers must null-check before comparing it with "local".
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * EventBus_车辆变更：绑车成功时不带 type（首页重新拉取车辆），首页更新车辆缓存后以 "local" 发出。
 */
public class EventBusMsg_BindCarSucess extends BaseBean {
    private String type;

    public EventBusMsg_BindCarSucess() {
    }

    public EventBusMsg_BindCarSucess(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
