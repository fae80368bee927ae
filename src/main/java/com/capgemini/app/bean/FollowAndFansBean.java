/*
 * Plain data holder for one user entry, with profile text, a focus code and tip, and three
 * tallies, each read and written through a paired getter and setter; the class extends BaseBean.
 * Only the signature getter changes what it returns. Every other accessor hands back the stored
 * field unchanged, so an unset String field reads as null and focusCode reads as 0.
 */
package com.capgemini.app.bean;

import android.text.TextUtils;

import com.tortavo.base.bean.BaseBean;

public class FollowAndFansBean extends BaseBean{

    private String kolType;
    private String nickName;
    private String levelIcon;
    private String avatarUrl;
    private String personalizedSignature;
    /**
     * Held as an int, so an absent value reads 0 rather than null, and callers cannot tell an
     * unset value from an explicit 0.
     */
    private int focusCode;
    private String focusTip;
    private String userId;
    /**
     * The three tallies are Strings, not numbers, so arithmetic or comparison needs parsing first,
     * for example Integer.parseInt("12").
     */
    private String focusNums;
    private String fansNums;
    private String praiseNums;
    private String focusedUserId;

    public String getKolType() {
        return kolType;
    }

    public void setKolType(String kolType) {
        this.kolType = kolType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPersonalizedSignature() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so null or "" each
        // give "", while "hi" comes back as "hi"; callers can use the result without a null check.
        if (TextUtils.isEmpty(personalizedSignature)){
            return "";
        }
        return personalizedSignature;
    }
    public void setPersonalizedSignature(String personalizedSignature) {
        // Stores the value as given, including null; the empty-string substitution happens only
        // when the value is read.
        this.personalizedSignature = personalizedSignature;
    }

    public int getFocusCode() {
        return focusCode;
    }

    public void setFocusCode(int focusCode) {
        this.focusCode = focusCode;
    }

    public String getFocusTip() {
        return focusTip;
    }

    public void setFocusTip(String focusTip) {
        this.focusTip = focusTip;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFocusNums() {
        return focusNums;
    }

    public void setFocusNums(String focusNums) {
        this.focusNums = focusNums;
    }

    public String getFansNums() {
        return fansNums;
    }

    public void setFansNums(String fansNums) {
        this.fansNums = fansNums;
    }

    public String getPraiseNums() {
        return praiseNums;
    }

    public void setPraiseNums(String praiseNums) {
        this.praiseNums = praiseNums;
    }

    public String getFocusedUserId() {
        return focusedUserId;
    }

    public void setFocusedUserId(String focusedUserId) {
        this.focusedUserId = focusedUserId;
    }
}
