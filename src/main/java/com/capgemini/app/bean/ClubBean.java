/*
 * Holds one club's descriptive data in private fields, each read and replaced only through a
 * matching getter and setter that store or return the value unchanged, with no checks or
 * conversion. The class extends BaseBean, so whatever that base type provides is shared by every
 * instance. The group owner and owner avatar fields are typed Object rather than String, so the
 * bean accepts any value for them and readers must test the runtime type before using it as text.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class ClubBean extends BaseBean {
    /**
     * Primitive int, so an id that was never set reads as 0 rather than null, and that 0 cannot be
     * told apart from an id explicitly set to 0.
     */
    private int id;
    private String clubName;
    private String clubCode;
    private String appType;
    private String clubIntro;
    /**
     * Also a primitive int defaulting to 0; no ordering is enforced, so duplicate or negative
     * indexes are stored exactly as given.
     */
    private int displayIndex;
    private String clubPicUrl;
    private String clubBackgroundUrl;
    private String clubEarningsUrl;
    private String clubSeriesName;
    /**
     * A separate field from clubPicUrl; setting one leaves the other untouched, so code must fill
     * both if both are read.
     */
    private String clubPicUrl1;
    private String clubIconUrl;
    /**
     * Declared Object, unlike the String field of the same name in ClubInfoBean, so a value copied
     * between the two beans needs a cast or conversion.
     */
    private Object clubGroupOwner;
    private Object ownerAvatarUrl;
    //俱乐部个性签名
    private String clubSignature;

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

    public String getClubSeriesName() {
        return clubSeriesName;
    }

    public void setClubSeriesName(String clubSeriesName) {
        this.clubSeriesName = clubSeriesName;
    }

    public String getClubPicUrl1() {
        return clubPicUrl1;
    }

    public void setClubPicUrl1(String clubPicUrl1) {
        this.clubPicUrl1 = clubPicUrl1;
    }

    public String getClubIconUrl() {
        return clubIconUrl;
    }

    public void setClubIconUrl(String clubIconUrl) {
        this.clubIconUrl = clubIconUrl;
    }

    /**
     * Returns the stored Object unchanged; a caller that expects text must check instanceof String
     * first, or a cast to String throws ClassCastException for any other type.
     */
    public Object getClubGroupOwner() {
        return clubGroupOwner;
    }

    public void setClubGroupOwner(Object clubGroupOwner) {
        this.clubGroupOwner = clubGroupOwner;
    }

    /**
     * Same Object typing as the group owner; the result is null until setOwnerAvatarUrl is called.
     */
    public Object getOwnerAvatarUrl() {
        return ownerAvatarUrl;
    }

    public void setOwnerAvatarUrl(Object ownerAvatarUrl) {
        this.ownerAvatarUrl = ownerAvatarUrl;
    }

    public String getClubSignature() {
        return clubSignature;
    }

    public void setClubSignature(String clubSignature) {
        this.clubSignature = clubSignature;
    }
}
