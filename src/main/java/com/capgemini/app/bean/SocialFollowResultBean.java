/*
 * Holds a follow outcome: the two user ids involved, a tip text and an int result code, each
 * stored and returned unchanged.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class SocialFollowResultBean extends BaseBean {

    private String userId;
    private String focusedUserId; //    不传默认为当前用户的
    private String focusTip;      //成功时,信息提示
    /**
     * Reads 0 until setFocusCode is called.
     */
    private int focusCode;        //0成功，1失败

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFocusedUserId() {
        return focusedUserId;
    }

    public void setFocusedUserId(String focusedUserId) {
        this.focusedUserId = focusedUserId;
    }

    public String getFocusTip() {
        return focusTip;
    }

    public void setFocusTip(String focusTip) {
        this.focusTip = focusTip;
    }

    public int getFocusCode() {
        return focusCode;
    }

    public void setFocusCode(int focusCode) {
        this.focusCode = focusCode;
    }
}
