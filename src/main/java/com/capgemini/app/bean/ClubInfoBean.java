/*
 * Carries the same club descriptors as ClubBean plus two count fields, again as private fields
 * behind getter and setter pairs with no validation. It also extends BaseBean. Here the group
 * owner and owner avatar are typed String, while topicCount and clubUserCount are typed Object, so
 * those values may be held in any form and need conversion before arithmetic or display.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class ClubInfoBean  extends BaseBean {
    /**
     * Primitive int defaulting to 0, so an unset id and an id of 0 look the same to callers.
     */
    private int id;
    private String clubName;
    private String clubCode;
    private String appType;
    private String clubIntro;
    /**
     * Defaults to 0 and accepts any int; no range or uniqueness is checked here.
     */
    private int displayIndex;
    private String clubPicUrl;
    private String clubBackgroundUrl;
    private String clubEarningsUrl;
    private String clubSeriesName;
    private String clubPicUrl1;
    private String clubIconUrl;
    /**
     * String here but Object in ClubBean; moving a value across needs a conversion such as
     * String.valueOf, which turns a null Object into the four-letter text "null" rather than a
     * null reference.
     */
    private String clubGroupOwner;
    private String ownerAvatarUrl;
    /**
     * Typed Object, so no numeric range or overflow check applies; a caller summing counts must
     * convert first, for example with Number.intValue when the stored value is a Number.
     */
    private Object topicCount;
    /**
     * Same Object typing as topicCount; a textual count would need Integer.parseInt, which throws
     * NumberFormatException on non-numeric input.
     */
    private Object clubUserCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public int getDisplayIndex() {
        return displayIndex;
    }

    public void setDisplayIndex(int displayIndex) {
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

    public String getClubGroupOwner() {
        return clubGroupOwner;
    }

    public void setClubGroupOwner(String clubGroupOwner) {
        this.clubGroupOwner = clubGroupOwner;
    }

    public String getOwnerAvatarUrl() {
        return ownerAvatarUrl;
    }

    public void setOwnerAvatarUrl(String ownerAvatarUrl) {
        this.ownerAvatarUrl = ownerAvatarUrl;
    }

    /**
     * Returns whatever object was stored, or null if setTopicCount was never called.
     */
    public Object getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(Object topicCount) {
        this.topicCount = topicCount;
    }

    /**
     * Returns the stored object as is; callers must check its type before casting.
     */
    public Object getClubUserCount() {
        return clubUserCount;
    }

    public void setClubUserCount(Object clubUserCount) {
        this.clubUserCount = clubUserCount;
    }
}
