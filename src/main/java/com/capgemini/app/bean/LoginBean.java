/*
 * Carries only the access token string, null until populated.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 登录结果。
 */
public class LoginBean extends BaseBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
