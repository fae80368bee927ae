package com.tencent.imsdk;

// Stands in for the Tencent IM SDK's group member.
public class TIMGroupMemberInfo {
    private final String user;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
