/*
 * Extends LoginBean with a user's wechatInfo and a nested AuthInfoBean that holds identity and
 * token fields. AuthInfoBean has getters for every field except emailAddress. It has setters only
 * for the profile fields avatar, nickname, realName, signature and emailAddress. So token and
 * identity values can be read but not changed through this class, while profile edits can be made
 * on an existing instance.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 登录用户；保存在 SPUtils 的 "new_user" 中。登录结果（LoginBean）的 accessToken 之外还有用户信息。
 */
public class User extends LoginBean {
    /**
     * Typed as Object, so callers must check or cast its runtime type before using it.
     */
    private Object wechatInfo;
    private AuthInfoBean authInfo;

    public Object getWechatInfo() {
        return wechatInfo;
    }

    public AuthInfoBean getAuthInfo() {
        return authInfo;
    }

    public static class AuthInfoBean extends BaseBean {
        private String userId;
        private String loginToken;
        private String tokenType;
        private String refreshToken;
        /**
         * expiresIn and the expiresTime below are both Strings; turning them into numbers or times
         * is left to callers.
         */
        private String expiresIn;
        private String expiresTime;
        private String scope;
        private String deviceNumber;
        private String mobileNo;
        private String defaultInvitationCode;
        private String avatar;
        private String nickname;
        private String realName;
        private String signature;
        /**
         * Can be written through its setter but has no getter here.
         */
        private String emailAddress;

        public String getUserId() {
            return userId;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getTokenType() {
            return tokenType;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getExpiresIn() {
            return expiresIn;
        }

        public String getExpiresTime() {
            return expiresTime;
        }

        public String getScope() {
            return scope;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getDefaultInvitationCode() {
            return defaultInvitationCode;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }
    }
}
