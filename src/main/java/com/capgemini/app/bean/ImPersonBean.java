/*
 * Groups what is held about one chat contact: an optional dealer staff record, an optional general
 * user record, and flat fields for praise, online status, id, type and an original-user flag. Both
 * nested records are non-static inner classes extending BaseBean, so each one is bound to an
 * enclosing ImPersonBean instance. Every accessor only reads or assigns its field. Nothing here
 * checks that the top-level userId matches the one inside generalUserVo, or that exactly one of
 * the two nested records is set.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class ImPersonBean extends BaseBean {

    /**
     * Null until setDealerSaVo is called, so callers reading dealer fields must check it first;
     * getDealerSaVo().getDealerSaName() throws NullPointerException when the record was never set.
     */
    private DealerSaVoBean dealerSaVo;
    /**
     * Follows the same null rule as dealerSaVo. The two records are independent, so both, one or
     * neither may be present.
     */
    private GeneralUserVo generalUserVo;
    /**
     * Flag kept as a String, so checks compare text rather than a boolean, and an unset value is
     * null, not false.
     */
    private String isPraise;
    private String onlineStatus;//用户在线状态
    /**
     * Primitive int, so an unset value reads 0, and ids above 2147483647 cannot be held.
     */
    private int userId;
    private String userType;
    /**
     * Also a flag, but an int unlike isPraise, so its unset value is 0 instead of null.
     */
    private int isOriginalUser;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getIsOriginalUser() {
        return isOriginalUser;
    }

    public void setIsOriginalUser(int isOriginalUser) {
        this.isOriginalUser = isOriginalUser;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this
     * ImPersonBean.
     */
    public DealerSaVoBean getDealerSaVo() {
        return dealerSaVo;
    }

    public void setDealerSaVo(DealerSaVoBean dealerSaVo) {
        this.dealerSaVo = dealerSaVo;
    }

    public GeneralUserVo getGeneralUserVo() {
        return generalUserVo;
    }

    public void setGeneralUserVo(GeneralUserVo generalUserVo) {
        this.generalUserVo = generalUserVo;
    }

    /**
     * As a non-static inner class, a DealerSaVoBean created outside ImPersonBean needs an outer
     * instance, as in person.new DealerSaVoBean(), and each instance keeps a reference to that
     * outer object. Every field is a String except id, so dates and numbers here keep whatever
     * text was stored.
     */
    public class DealerSaVoBean extends BaseBean {

        /**
         * Held as an int, so an unset record reads 0 here, while each String field reads null.
         */
        private int id;
        /**
         * Its accessors are named getsA and setsA, keeping the field's lowercase s, so any lookup
         * by method name must use exactly those names.
         */
        private String sA;
        private String dealerSaDealerCode;
        private String dealerSaDealerName;
        private String dealerSaNo;
        private String dealerSaName;
        private String dealerSaDepartment;
        private String dealerSaDuty;
        private String dealerSaTeamGroup;
        private String dealerSaGender;
        /**
         * The birthday, departure and document dates are plain Strings. Nothing here parses or
         * checks their format, so comparing two of them compares text.
         */
        private String dealerSaBirthday;
        private String dealerSaIdentityNo;
        private String dealerSaMobileNo;
        private String dealerSaPhoneNo;
        private String dealerSaEmail;
        private String dealerSaPostcode;
        private String dealerSaWorkingStatus;
        private String dealerSaDepartureDate;
        private String dealerSaDocumentDate;
        private String dealerSaAddress;
        private String dealerSaPosition;
        private String dealerSaAvatarUrl;
        private String dealerSaStatus;
        /**
         * Also a String with no format enforced; getUpdateTime returns exactly the text that was
         * set.
         */
        private String updateTime;

        public String getsA() {
            return sA;
        }

        public void setsA(String sA) {
            this.sA = sA;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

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
    }

    /**
     * Follows the same inner-class rule as DealerSaVoBean: an instance needs an enclosing
     * ImPersonBean, for example person.new GeneralUserVo(). Its userId is separate from
     * ImPersonBean.userId, and setting one never changes the other.
     */
    public class GeneralUserVo extends BaseBean {

        private int userId;
        private String unionId;
        private String userName;
        private String realName;
        private String nikeName;
        private String deviceNumber;
        private String userType;
        /**
         * Declared as Object, like personalizedSignature, userLevel and levelIcon below, so any
         * value type can be stored. Readers must check with instanceof or cast before use; casting
         * to String when the stored value is a Double throws ClassCastException.
         */
        private Object avatarUrl;
        private String mobileNo;
        private Object personalizedSignature;
        /**
         * Flag stored as text, so an unset value is null.
         */
        private String isCarOwner;
        private String jpushRegistrationId;
        private Object userLevel;
        private Object levelIcon;
        private String sex;
        private String sexText;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getNikeName() {
            return nikeName;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        /**
         * Returns the raw Object, so a caller wanting a URL string has to test and cast it.
         */
        public Object getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(Object avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        /**
         * Returns the raw Object. String.valueOf on a null result yields the text "null", not an
         * empty string, unlike the signature getter in FollowAndFansBean.
         */
        public Object getPersonalizedSignature() {
            return personalizedSignature;
        }

        public void setPersonalizedSignature(Object personalizedSignature) {
            this.personalizedSignature = personalizedSignature;
        }

        public String getIsCarOwner() {
            return isCarOwner;
        }

        public void setIsCarOwner(String isCarOwner) {
            this.isCarOwner = isCarOwner;
        }

        public String getJpushRegistrationId() {
            return jpushRegistrationId;
        }

        public void setJpushRegistrationId(String jpushRegistrationId) {
            this.jpushRegistrationId = jpushRegistrationId;
        }

        /**
         * The level and its icon both come back as Object, with no conversion done here.
         */
        public Object getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(Object userLevel) {
            this.userLevel = userLevel;
        }

        public Object getLevelIcon() {
            return levelIcon;
        }

        public void setLevelIcon(Object levelIcon) {
            this.levelIcon = levelIcon;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * sexText is independent of sex; setting one never updates the other.
         */
        public String getSexText() {
            return sexText;
        }

        public void setSexText(String sexText) {
            this.sexText = sexText;
        }
    }
}
