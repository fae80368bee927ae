/*
 * Holds a user id and app type, set once at construction.
 */
package com.bellatra.lrapp.personalCenter.entity;

public class UserInfoBody {

    String userId;
    String appType;

    public UserInfoBody(String userId,String appType) {
        this.userId = userId;
        this.appType = appType;
    }

}
