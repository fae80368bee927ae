/*
 * Data holder for a car club record. Every field is private and has a getter and setter that
 * return or store it unchanged. Names, codes, intro text and image URLs are Strings, the two
 * counts are ints, and one flag is a boolean. displayIndex, clubGroupOwner and ownerAvatarUrl are
 * typed as Object, so callers must check or cast what they get back.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class CarClubBody extends BaseBean {

    private String id;
    private String clubName;
    private String clubCode;
    private String appType;
    private String clubIntro;
    /**
     * Typed as Object, so a number or a string comes back as whatever was stored; a caller
     * expecting an int must check the type before casting.
     */
    private Object displayIndex;
    /**
     * clubPicUrl and clubPicUrl1 are separate fields with no link between them.
     */
    private String clubPicUrl;
    private String clubBackgroundUrl;
    private String clubEarningsUrl;
    private String clubIconUrl;
    private String clubPicUrl1;
    private String clubSeriesName;
    /**
     * clubGroupOwner and ownerAvatarUrl are Object as well; null until set, and any value comes
     * back uncast.
     */
    private Object clubGroupOwner;
    private Object ownerAvatarUrl;
    /**
     * topicCount and clubUserCount default to 0, and no range is enforced, so a negative value is
     * stored as given.
     */
    private int topicCount;
    private int clubUserCount;
    /**
     * false until set; the class gives it no meaning beyond the stored value.
     */
    private boolean flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getClubCode() {
        return clubCode;
    }

    public void setClubCode(String clubCode) {
        this.clubCode = clubCode;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getClubIntro() {
        return clubIntro;
    }

    public void setClubIntro(String clubIntro) {
        this.clubIntro = clubIntro;
    }

    /**
     * Returns the raw Object, so caller code decides how to read it.
     */
    public Object getDisplayIndex() {
        return displayIndex;
    }

    public void setDisplayIndex(Object displayIndex) {
        this.displayIndex = displayIndex;
    }

    public String getClubPicUrl() {
        return clubPicUrl;
    }

    public void setClubPicUrl(String clubPicUrl) {
        this.clubPicUrl = clubPicUrl;
    }

    public String getClubBackgroundUrl() {
        return clubBackgroundUrl;
    }

    public void setClubBackgroundUrl(String clubBackgroundUrl) {
        this.clubBackgroundUrl = clubBackgroundUrl;
    }

    public String getClubEarningsUrl() {
        return clubEarningsUrl;
    }

    public void setClubEarningsUrl(String clubEarningsUrl) {
        this.clubEarningsUrl = clubEarningsUrl;
    }

    public String getClubIconUrl() {
        return clubIconUrl;
    }

    public void setClubIconUrl(String clubIconUrl) {
        this.clubIconUrl = clubIconUrl;
    }

    public String getClubPicUrl1() {
        return clubPicUrl1;
    }

    public void setClubPicUrl1(String clubPicUrl1) {
        this.clubPicUrl1 = clubPicUrl1;
    }

    public String getClubSeriesName() {
        return clubSeriesName;
    }

    public void setClubSeriesName(String clubSeriesName) {
        this.clubSeriesName = clubSeriesName;
    }

    public Object getClubGroupOwner() {
        return clubGroupOwner;
    }

    public void setClubGroupOwner(Object clubGroupOwner) {
        this.clubGroupOwner = clubGroupOwner;
    }

    public Object getOwnerAvatarUrl() {
        return ownerAvatarUrl;
    }

    public void setOwnerAvatarUrl(Object ownerAvatarUrl) {
        this.ownerAvatarUrl = ownerAvatarUrl;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public int getClubUserCount() {
        return clubUserCount;
    }

    public void setClubUserCount(int clubUserCount) {
        this.clubUserCount = clubUserCount;
    }

    /**
     * Follows the boolean getter pattern, so the property name is "flag".
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
