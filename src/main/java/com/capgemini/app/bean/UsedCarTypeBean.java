/*
 * Read-only used-car type option that carries only its display name, dicName.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 二手车车型选项。
 */
public class UsedCarTypeBean extends BaseBean {
    private String dicName;

    public String getDicName() {
        return dicName;
    }
}
