/*
 * Immutable event passed between screens: it always carries a message, and it carries a club id
 * and code only when built with the three-argument constructor.
 */
package com.bellatra.lrapp.homeActivity.bean;

/**
 * EventBus 事件：精选页切到栏目 message，或 message 为 "apply_success" 时刷新刚加入的俱乐部。
 */
public class ActivityEvent {
    private String message;
    private String clubId;
    private String clubCode;

    /**
     * Leaves clubId and clubCode null, so a receiver that reads them must handle null.
     */
    public ActivityEvent(String message) {
        this.message = message;
    }

    public ActivityEvent(String message, String clubId, String clubCode) {
        this.message = message;
        this.clubId = clubId;
        this.clubCode = clubCode;
    }

    public String getMessage() {
        return message;
    }

    public String getClubId() {
        return clubId;
    }

    public String getClubCode() {
        return clubCode;
    }
}
