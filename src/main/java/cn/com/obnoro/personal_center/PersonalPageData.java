/*
 * Holds everything one render of the personal center needs: the profile, the top and bottom action
 * item lists, the medal list and the page style. The presenter caches this object whole through
 * SharedPreferencesUtil and reads it back when loading fails, so these fields make up the cached
 * form.
 */
package cn.com.obnoro.personal_center;

import java.io.Serializable;
import java.util.List;

/**
 * 个人中心页面数据。
 */

public class PersonalPageData implements Serializable {

    /**
     * Every field starts null, and no setter validates or copies its argument.
     */
    private Profile mProfile;
    private List<ActionItem> mTopActionItems;
    private List<ActionItem> mBottomActionItems;
    private List<MedalActionItem> mMedalItems;
    private PersonalPageStyle mPersonalPageStyle;


    public Profile getProfile() {
        return mProfile;
    }

    public void setProfile(Profile profile) {
        this.mProfile = profile;
    }

    public List<ActionItem> getBottomActionItems() {
        return mBottomActionItems;
    }

    public void setBottomActionItems(List<ActionItem> bottomActionItems) {
        this.mBottomActionItems = bottomActionItems;
    }

    public List<ActionItem> getTopActionItems() {
        return mTopActionItems;
    }

    public void setTopActionItems(List<ActionItem> topActionItems) {
        this.mTopActionItems = topActionItems;
    }

    public List<MedalActionItem> getMedalItems() {
        return mMedalItems;
    }

    public void setMedalItems(List<MedalActionItem> medals) {
        this.mMedalItems = medals;
    }

    public PersonalPageStyle getPersonalPageStyle() {
        return mPersonalPageStyle;
    }

    public void setPersonalPageStyle(PersonalPageStyle style) {
        this.mPersonalPageStyle = style;
    }

}
