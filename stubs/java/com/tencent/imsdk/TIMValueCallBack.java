package com.tencent.imsdk;

// Stands in for the Tencent IM SDK's callback with a result.
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
