/*
 * Holds one lookup record with every field as a String, including id. Nothing here assigns the
 * fields, so all stay null until populated.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 他车违章查询的一条历史记录。
 */
public class HistoryBean extends BaseBean {
    private String id;
    private String vin;
    /**
     * Kept separately from vin, and this class does not derive one from the other.
     */
    private String shortVin;
    private String carNo;
    private String carType;
    private String engineNo;

    public String getId() {
        return id;
    }

    public String getVin() {
        return vin;
    }

    public String getShortVin() {
        return shortVin;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarType() {
        return carType;
    }

    public String getEngineNo() {
        return engineNo;
    }
}
