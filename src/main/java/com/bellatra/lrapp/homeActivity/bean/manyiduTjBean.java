/*
 * Exposes only code; msg has no getter.
 */
package com.bellatra.lrapp.homeActivity.bean;

/**
 * 提交满意度的结果，code 为 1 成功。
 */
public class manyiduTjBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
