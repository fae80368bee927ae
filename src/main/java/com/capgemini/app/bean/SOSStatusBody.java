/*
 * Carries a single user id, set only through the constructor, with no accessors.
 */
package com.capgemini.app.bean;

public class SOSStatusBody {

    private String userId;

    public SOSStatusBody(String userId) {
        this.userId = userId;
    }

}
