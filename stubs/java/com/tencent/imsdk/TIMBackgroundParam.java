package com.tencent.imsdk;

// Stands in for the Tencent IM SDK's parameter of doBackground (unread count for the offline badge).
public class TIMBackgroundParam {
    private int c2cUnread;

    public void setC2cUnread(int c2cUnread) {
        this.c2cUnread = c2cUnread;
    }
}
