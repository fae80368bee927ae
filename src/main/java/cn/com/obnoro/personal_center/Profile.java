/*
 * Holds the user fields that the presenter passes to the view's showProfile. It is Serializable so
 * it can be stored inside the cached page data.
 */
package cn.com.obnoro.personal_center;

import java.io.Serializable;

/**
 * 个人主页用户信息：昵称、个人签名、头像、V标识及等级图标。
 */

public class Profile implements Serializable {

    /**
     * The string fields stay null until set.
     */
    private String mNickName;
    private String mSign;
    private String mAvatarUrl;
    /**
     * Stays false unless setShowVTag(true) is called.
     */
    private boolean mShowVTag;
    private String mLevelIcon;


    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String mNickName) {
        this.mNickName = mNickName;
    }

    public String getSign() {
        return mSign;
    }

    public void setSign(String mSign) {
        this.mSign = mSign;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String mAvatarUrl) {
        this.mAvatarUrl = mAvatarUrl;
    }

    public boolean isShowVTag() {
        return mShowVTag;
    }

    public void setShowVTag(boolean showVTag) {
        this.mShowVTag = showVTag;
    }

    public String getLevelIcon() {
        return mLevelIcon;
    }

    public void setLevelIcon(String mLevelIcon) {
        this.mLevelIcon = mLevelIcon;
    }

}
