/*
 * Callback hooks for a request: before it starts, on typed success, on error, and on completion.
 */
package com.tortavo.base.model;

import com.tortavo.base.bean.ResponseData;

public interface IBaseRequestCallBack<T> {

    void requestSuccess(ResponseData<T> result, String dataType);

    void requestError(Throwable error, String requestUrl);

    void requestComplete();

    void beforeRequest();
}
