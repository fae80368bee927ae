/*
 * Read-only result of a share action that carries a single integer score.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 分享结果，score 为获得的积分。
 */
public class ShareCode extends BaseBean {
    private int score;

    public int getScore() {
        return score;
    }
}
