/*
 * workshopStatus is returned as a raw String, and no status values are defined here.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 激活透明车间聊天室的结果。
 */
public class ImJIhuoBean extends BaseBean {
    private String workshopStatus;

    public String getWorkshopStatus() {
        return workshopStatus;
    }
}
