package com.tencent.qcloud.tim.uikit.base;

// Stands in for TUIKit's result callback.
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
