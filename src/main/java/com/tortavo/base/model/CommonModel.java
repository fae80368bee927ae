/*
 * Contract for running an Observable HTTP query that reports through a callback, plus an
 * unsubscribe hook.
 */
package com.tortavo.base.model;

import io.reactivex.Observable;

public interface CommonModel {

    void getDataFromHttp(Observable queryObservable, IBaseRequestCallBack callBack, String dataType, boolean showLoading);

    void onUnsubscribe();

}
