/*
 * Payload that can only be written, gathering the session tokens, the user's profile, their cars
 * and the app type into one object. A caller fills it field by field through setters and hands the
 * whole object to a serializer. Every value is a String, including expiresIn and expiresTime, so
 * numbers and times must be turned into text before they are set. Any field left unset stays null.
 */
package com.bellatra.lrapp.personalCenter.personCodeEntity;

import java.util.List;

/**
 * 传给 H5 的登录信息：用户令牌和资料、车辆列表和应用类型。
 */
public class UserCarAppTypeCode {
    private String accessToken;
    private String userId;
    private String loginToken;
    private String tokenType;
    private String refreshToken;
    private String expiresIn;
    private String expiresTime;
    private String scope;
    private String deviceNumber;
    private String mobileNo;
    private String avatar;
    private String nickname;
    private String realName;
    private String signature;
    /**
     * Each car carries only its plate and its vehicle type name; no other car details are
     * included.
     */
    private List<CarlistBean> carlist;
    private String appType;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setExpiresTime(String expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setCarlist(List<CarlistBean> carlist) {
        this.carlist = carlist;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * Also has setters only; both of its fields are Strings that are set separately.
     */
    public static class CarlistBean {
        private String carNo;
        private String vehicleTypeName;

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }
    }
}
