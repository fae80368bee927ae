/*
 * Read-only result of posting a comment that holds only the integer score.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 发表评论结果，score 为获得的积分。
 */
public class TopicBean extends BaseBean {
    private int score;

    public int getScore() {
        return score;
    }
}
