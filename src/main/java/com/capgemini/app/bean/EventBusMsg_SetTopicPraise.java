/*
 * Message object carrying a topic id, its praise count and a checked flag, set at construction and
 * changeable later through setters.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 说明：EventBus_更改点赞
 */

public class EventBusMsg_SetTopicPraise extends BaseBean {
    private String topicId;
    private int praiseNum;
    private Boolean isChecked;

    /**
     * The only constructor takes all three values, so the class has no no-argument constructor.
     */
    public EventBusMsg_SetTopicPraise(String topicId, int praiseNum, Boolean isChecked) {
        this.topicId = topicId;
        this.praiseNum = praiseNum;
        this.isChecked = isChecked;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * isChecked is a Boolean and may be null, which throws NullPointerException if it is unboxed
     * into a boolean.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }
}
