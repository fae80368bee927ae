/*
 * Stores one record of dealer staff details as String fields plus an int id, each exposed by a
 * getter and setter that store or return the value as given. Unlike the club and coupon beans, it
 * extends no base type. Dates, status and gender values are kept as raw text, so no format or
 * range is checked here and any parsing falls to the code that reads them.
 */
package com.capgemini.app.bean;

public class CollectListBean {
    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String dealerSaDealerCode;
    private String dealerSaDealerName;
    private String dealerSaNo;
    private String dealerSaName;
    private String dealerSaDepartment;
    private String dealerSaDuty;
    private String dealerSaTeamGroup;
    private String dealerSaGender;
    /**
     * Birthday, departure date, document date and update time are all Strings; ill-formed or empty
     * text is stored without error and only fails where a caller parses it.
     */
    private String dealerSaBirthday;
    /**
     * Kept as a String, so leading zeros and non-digit characters survive, which an int or long
     * field would lose or reject.
     */
    private String dealerSaIdentityNo;
    /**
     * Mobile and phone numbers are Strings for the same reason: a leading zero or a plus sign is
     * kept exactly as entered.
     */
    private String dealerSaMobileNo;
    private String dealerSaPhoneNo;
    private String dealerSaEmail;
    private String dealerSaPostcode;
    /**
     * A separate field from dealerSaStatus; setting one leaves the other unchanged, so each must
     * be filled on its own.
     */
    private String dealerSaWorkingStatus;
    private String dealerSaDepartureDate;
    private String dealerSaDocumentDate;
    private String dealerSaAddress;
    private String dealerSaPosition;
    private String dealerSaAvatarUrl;
    /**
     * Plain text status with no fixed set of allowed values enforced here.
     */
    private String dealerSaStatus;
    /**
     * The name starts with a lowercase letter followed by an uppercase one, and its accessors are
     * getSA and setSA, so standard JavaBeans introspection reports this property as SA, not sA.
     */
    private String sA;
    /**
     * A String, not a date type; no format is checked and null is allowed.
     */
    private String updateTime;

    /**
     * These updateTime accessors sit ahead of the others; their position has no effect on
     * behaviour.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the primitive id, 0 when never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDealerSaDealerCode() {
        return dealerSaDealerCode;
    }

    public void setDealerSaDealerCode(String dealerSaDealerCode) {
        this.dealerSaDealerCode = dealerSaDealerCode;
    }

    public String getDealerSaDealerName() {
        return dealerSaDealerName;
    }

    public void setDealerSaDealerName(String dealerSaDealerName) {
        this.dealerSaDealerName = dealerSaDealerName;
    }

    public String getDealerSaNo() {
        return dealerSaNo;
    }

    public void setDealerSaNo(String dealerSaNo) {
        this.dealerSaNo = dealerSaNo;
    }

    public String getDealerSaName() {
        return dealerSaName;
    }

    public void setDealerSaName(String dealerSaName) {
        this.dealerSaName = dealerSaName;
    }

    public String getDealerSaDepartment() {
        return dealerSaDepartment;
    }

    public void setDealerSaDepartment(String dealerSaDepartment) {
        this.dealerSaDepartment = dealerSaDepartment;
    }

    public String getDealerSaDuty() {
        return dealerSaDuty;
    }

    public void setDealerSaDuty(String dealerSaDuty) {
        this.dealerSaDuty = dealerSaDuty;
    }

    public String getDealerSaTeamGroup() {
        return dealerSaTeamGroup;
    }

    public void setDealerSaTeamGroup(String dealerSaTeamGroup) {
        this.dealerSaTeamGroup = dealerSaTeamGroup;
    }

    public String getDealerSaGender() {
        return dealerSaGender;
    }

    public void setDealerSaGender(String dealerSaGender) {
        this.dealerSaGender = dealerSaGender;
    }

    /**
     * Returns the birthday text unparsed, or null if never set.
     */
    public String getDealerSaBirthday() {
        return dealerSaBirthday;
    }

    public void setDealerSaBirthday(String dealerSaBirthday) {
        this.dealerSaBirthday = dealerSaBirthday;
    }

    public String getDealerSaIdentityNo() {
        return dealerSaIdentityNo;
    }

    public void setDealerSaIdentityNo(String dealerSaIdentityNo) {
        this.dealerSaIdentityNo = dealerSaIdentityNo;
    }

    public String getDealerSaMobileNo() {
        return dealerSaMobileNo;
    }

    public void setDealerSaMobileNo(String dealerSaMobileNo) {
        this.dealerSaMobileNo = dealerSaMobileNo;
    }

    public String getDealerSaPhoneNo() {
        return dealerSaPhoneNo;
    }

    public void setDealerSaPhoneNo(String dealerSaPhoneNo) {
        this.dealerSaPhoneNo = dealerSaPhoneNo;
    }

    public String getDealerSaEmail() {
        return dealerSaEmail;
    }

    public void setDealerSaEmail(String dealerSaEmail) {
        this.dealerSaEmail = dealerSaEmail;
    }

    public String getDealerSaPostcode() {
        return dealerSaPostcode;
    }

    public void setDealerSaPostcode(String dealerSaPostcode) {
        this.dealerSaPostcode = dealerSaPostcode;
    }

    public String getDealerSaWorkingStatus() {
        return dealerSaWorkingStatus;
    }

    public void setDealerSaWorkingStatus(String dealerSaWorkingStatus) {
        this.dealerSaWorkingStatus = dealerSaWorkingStatus;
    }

    public String getDealerSaDepartureDate() {
        return dealerSaDepartureDate;
    }

    public void setDealerSaDepartureDate(String dealerSaDepartureDate) {
        this.dealerSaDepartureDate = dealerSaDepartureDate;
    }

    public String getDealerSaDocumentDate() {
        return dealerSaDocumentDate;
    }

    public void setDealerSaDocumentDate(String dealerSaDocumentDate) {
        this.dealerSaDocumentDate = dealerSaDocumentDate;
    }

    public String getDealerSaAddress() {
        return dealerSaAddress;
    }

    public void setDealerSaAddress(String dealerSaAddress) {
        this.dealerSaAddress = dealerSaAddress;
    }

    public String getDealerSaPosition() {
        return dealerSaPosition;
    }

    public void setDealerSaPosition(String dealerSaPosition) {
        this.dealerSaPosition = dealerSaPosition;
    }

    /**
     * Returns the avatar text as stored; nothing here checks that it is a usable address.
     */
    public String getDealerSaAvatarUrl() {
        return dealerSaAvatarUrl;
    }

    public void setDealerSaAvatarUrl(String dealerSaAvatarUrl) {
        this.dealerSaAvatarUrl = dealerSaAvatarUrl;
    }

    public String getDealerSaStatus() {
        return dealerSaStatus;
    }

    public void setDealerSaStatus(String dealerSaStatus) {
        this.dealerSaStatus = dealerSaStatus;
    }

    /**
     * Returns the raw field, null until setSA is called.
     */
    public String getSA() {
        return sA;
    }

    /**
     * Stores the argument without trimming or checks; a null clears the field.
     */
    public void setSA(String sA) {
        this.sA = sA;
    }
}
