/*
 * Only an int score, which stays 0 unless populated.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 保存个人资料的结果，score 为获得的积分。
 */
public class SaveMyInfoBean extends BaseBean {
    private int score;

    public int getScore() {
        return score;
    }
}
