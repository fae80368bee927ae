/*
 * Profile payload: personal fields as strings, one emergency contact in userRelationVo, and the
 * list of relation choices in ditDicVos. The choices are a separate list, and nothing in these
 * classes links the contact's relationCode to an entry. All fields are read-only here, so edits
 * must build a new request rather than change this object.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 个人资料；在 Intent 中传给紧急联系人页面。
 */
public class MyInfoBean extends BaseBean {
    private String nickname;
    private String realName;
    private String sex;
    /**
     * birthday is kept as a String, so any date handling needs parsing in the format the data
     * uses.
     */
    private String birthday;
    private String avatar;
    private String mobileNo;
    private String emailAddress;
    private String identityNo;
    private String address;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * A String flag, not a boolean, so compare by text value.
     */
    private String isWxBonding;
    /**
     * Null until populated, so callers reading contact fields must check it first.
     */
    private UserRelationVoBean userRelationVo;
    private List<DitDicVosBean> ditDicVos;

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getAddress() {
        return address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getIsWxBonding() {
        return isWxBonding;
    }

    public UserRelationVoBean getUserRelationVo() {
        return userRelationVo;
    }

    public List<DitDicVosBean> getDitDicVos() {
        return ditDicVos;
    }

    /**
     * 紧急联系人。
     */
    public static class UserRelationVoBean extends BaseBean {
        private String phoneNum;
        /**
         * relationCode and relationType are separate strings, and nothing in this class ties
         * either to a DitDicVosBean entry.
         */
        private String relationCode;
        private String relationType;
        private String relationUserName;

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getRelationCode() {
            return relationCode;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getRelationUserName() {
            return relationUserName;
        }
    }

    /**
     * 可选的联系人关系。
     */
    public static class DitDicVosBean extends BaseBean {
        /**
         * Code and description pair, both strings, with no ordering or default marked.
         */
        private String dicCode;
        private String dicDesc;

        public String getDicCode() {
            return dicCode;
        }

        public String getDicDesc() {
            return dicDesc;
        }
    }
}
