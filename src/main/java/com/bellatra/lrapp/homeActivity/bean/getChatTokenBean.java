/*
 * Reply holder that keeps the token and the instance address in a separate ObjBean, so a caller
 * must check code and that getObj() is not null before reading either.
 */
package com.bellatra.lrapp.homeActivity.bean;

/**
 * 在线客服访客令牌：code 为 1 时 obj 带令牌和客服实例地址。
 */
public class getChatTokenBean {
    private int code;
    private String msg;
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Both values are read only through getters and have no setters.
     */
    public static class ObjBean {
        private String accessToken;
        private String instanceUrl;

        public String getAccessToken() {
            return accessToken;
        }

        public String getInstanceUrl() {
            return instanceUrl;
        }
    }
}
