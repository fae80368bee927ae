/*
 * Holds seven int style values that the presenter hands as one object to the view's
 * setupPageStyle. It is Serializable so it can travel inside the cached PersonalPageData.
 */
package cn.com.obnoro.personal_center;

import java.io.Serializable;

/**
 * 个人主页风格。
 */

public class PersonalPageStyle implements Serializable {

    /**
     * Unset fields stay 0, the int default. The setters apply no range check, so whatever int the
     * source supplies reaches the view unchanged.
     */
    private int mHeadBg;
    private int mMedalLineBg;
    private int mTitleBgColor;
    private int mEditMarkBg;
    private int mEditMarkTextColor;
    private int mEditTint;
    private int mBodyBg;


    public int getBodyBg() {
        return mBodyBg;
    }

    public void setBodyBg(int bodyBg) {
        this.mBodyBg = bodyBg;
    }

    public int getHeadBg() {
        return mHeadBg;
    }

    public void setHeadBg(int headBg) {
        this.mHeadBg = headBg;
    }

    public int getMedalLineBg() {
        return mMedalLineBg;
    }

    public void setMedalLineBg(int medalLineBg) {
        this.mMedalLineBg = medalLineBg;
    }

    public int getTitleBgColor() {
        return mTitleBgColor;
    }

    public void setTitleBgColor(int titleBgColor) {
        this.mTitleBgColor = titleBgColor;
    }

    public int getEditMarkBg() {
        return mEditMarkBg;
    }

    public void setEditMarkBg(int editMarkBg) {
        this.mEditMarkBg = editMarkBg;
    }

    public int getEditMarkTextColor() {
        return mEditMarkTextColor;
    }

    public void setEditMarkTextColor(int editMarkTextColor) {
        this.mEditMarkTextColor = editMarkTextColor;
    }

    public int getEditTint() {
        return mEditTint;
    }

    public void setEditTint(int editTint) {
        this.mEditTint = editTint;
    }
}
