/*
 * Exposes only code; msg is stored but has no getter.
 */
package com.bellatra.lrapp.homeActivity.bean;

/**
 * 发送客服消息的结果：code 0 成功，1 客服全忙，4/5 会话已结束。
 */
public class sendChatMsgBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
