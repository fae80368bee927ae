/*
 * Three string fields read by getters. rescueStatus and rescueIsEvaluate are strings, so checks
 * compare text values rather than codes or booleans.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 一键救援状态：当前救援单及其状态（"完成"/"进行中"）。
 */
public class SOSStatusBean extends BaseBean {
    private String rescueId;
    private String rescueStatus;
    private String rescueIsEvaluate;

    public String getRescueId() {
        return rescueId;
    }

    public String getRescueStatus() {
        return rescueStatus;
    }

    public String getRescueIsEvaluate() {
        return rescueIsEvaluate;
    }
}
