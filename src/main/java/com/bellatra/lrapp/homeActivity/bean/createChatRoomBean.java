/*
 * Holder that exposes only code and chat_id; msg is stored but has no getter.
 */
package com.bellatra.lrapp.homeActivity.bean;

/**
 * 创建客服会话的结果：code 为 0 时 chat_id 为会话号。
 */
public class createChatRoomBean {
    private int code;
    private String msg;
    private String chat_id;

    public int getCode() {
        return code;
    }

    public String getChat_id() {
        return chat_id;
    }
}
