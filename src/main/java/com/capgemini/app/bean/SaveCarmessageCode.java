/*
 * Carries one int score that defaults to 0 when absent.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 绑车结果，score 为获得的积分。
 */
public class SaveCarmessageCode extends BaseBean {
    private int score;

    public int getScore() {
        return score;
    }
}
