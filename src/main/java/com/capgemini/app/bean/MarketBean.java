/*
 * Plain holder for one activity entry, extending BaseBean: id, title, description, button text,
 * code, picture, sequence and redirect target, all Strings. Each getter returns its field
 * unchanged, so any unset field reads null.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class MarketBean extends BaseBean {

    private String activityId;
    private String activityTitle;
    private String activityDesc;
    private String activityButton;
    private String activityCode;
    private String activityPic;
    /**
     * seq is text, so ordering by it is lexical and "10" sorts before "9"; it must be parsed to
     * compare as a number.
     */
    private String seq;
    /**
     * Stored without checks; nothing here verifies that it is a well-formed URL before it is
     * returned.
     */
    private String redirectUrl;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getActivityButton() {
        return activityButton;
    }

    public void setActivityButton(String activityButton) {
        this.activityButton = activityButton;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

}
