/*
 * Read-only holder for a bound car's last query details, filled from JSON; any field missing from
 * the reply stays null.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 已绑车辆的违章查询历史：带出上次查询的车架号、车牌、车型和发动机号。
 */
public class BindCarBean extends BaseBean {
    private String vin;
    private String carNo;
    private String carType;
    private String engineNo;

    public String getVin() {
        return vin;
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
