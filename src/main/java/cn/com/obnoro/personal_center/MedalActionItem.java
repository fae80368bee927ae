/*
 * Serializable holder for one medal entry: a label, an icon, a flag, an id and a club id, all
 * strings. The fields are public and are also reached through getters and setters that read and
 * write them directly, so both routes see the same value.
 */
package cn.com.obnoro.personal_center;

import java.io.Serializable;

public class MedalActionItem implements Serializable {

    public String mLabel;
    public String mIcon;
    public String mFlag;
    public String mId;
    public String mClubId;

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String flag) {
        mFlag = flag;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getClubId() {
        return mClubId;
    }

    public void setClubId(String clubId) {
        mClubId = clubId;
    }
}
