package com.tencent.imsdk;

// Stands in for the Tencent IM SDK's callback without a result.
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
