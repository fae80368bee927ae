/*
 * Message whose type and data are set only by the constructor. data is a raw Map, so values come
 * out untyped and need casting.
 */
package com.capgemini.app.bean;

import java.util.Map;

/**
 * IM 自定义消息：type（1 名片，4 服务结束，7 增项）和数据表，以 JSON 收发。
 */
public class ImCustomeMessageBean {
    private int type;
    private Map data;

    public ImCustomeMessageBean(int type, Map data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Map getData() {
        return data;
    }
}
