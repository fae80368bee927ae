package com.tencent.imsdk;

// Stands in for the Tencent IM SDK's vendor push token (certificate id and the token the vendor handed out).
public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }
}
