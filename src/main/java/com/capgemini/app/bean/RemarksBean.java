/*
 * Name and description pair, both strings. Nothing here gives either a fixed set of values.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 字典项（备注/类型选项）。
 */
public class RemarksBean extends BaseBean {
    private String dicName;
    private String dicDesc;

    public String getDicName() {
        return dicName;
    }

    public String getDicDesc() {
        return dicDesc;
    }
}
