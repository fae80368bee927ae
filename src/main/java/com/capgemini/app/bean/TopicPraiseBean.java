/*
 * Read-only result of a like action that holds only the integer score.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 点赞结果，score 为获得的积分。
 */
public class TopicPraiseBean extends BaseBean {
    private int score;

    public int getScore() {
        return score;
    }
}
