/*
 * Holds one city's rules as parsed from JSON; the field names follow the reply's keys, hence the
 * underscore in city_code.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 违章查询城市的规则：城市代码及车架号、发动机号需要的位数（classno/engineno，"0" 为不需要）。
 */
public class CityCodeBean extends BaseBean {
    private String city_code;
    private String classa;
    /**
     * Digit counts arrive as strings and must be parsed before use as lengths.
     */
    private String classno;
    private String engine;
    private String engineno;

    public String getCity_code() {
        return city_code;
    }

    public String getClassa() {
        return classa;
    }

    public String getClassno() {
        return classno;
    }

    public String getEngine() {
        return engine;
    }

    public String getEngineno() {
        return engineno;
    }
}
