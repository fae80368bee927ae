/*
 * Runs a caller-supplied Observable of ResponseData on the io scheduler and delivers its events on
 * the Android main thread. Each event is routed to an IBaseRequestCallBack and tagged with the
 * caller's flag string. Each subscription's Disposable is kept in one CompositeDisposable so that
 * onUnsubscribe can cancel every pending request at once. After onUnsubscribe the field is null,
 * so getDataFromHttp must not be called again on the same instance.
 */
package com.capgemini.app.model;

import android.util.Log;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.CommonModel;
import com.tortavo.base.model.IBaseRequestCallBack;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommonModelImpl implements CommonModel{

   /**
    * Collects the Disposable of every request started by getDataFromHttp; onUnsubscribe disposes
    * it and sets it to null.
    */
   private CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    @Override
    public void getDataFromHttp(Observable mobservable, final IBaseRequestCallBack iBaseRequestCallBack, final String flag, final boolean isShow) {
        Observer<ResponseData> mObservable = new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // beforeRequest runs only when isShow is true, but requestComplete is still
                // reached on success, so the two calls are not always paired.
                if(isShow) iBaseRequestCallBack.beforeRequest();
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                // Only Retrofit HTTP errors are examined; network or parsing failures skip to the
                // else branch and go straight to requestError.
                if(throwable instanceof HttpException){
                    try{
                        HttpException httpException = (HttpException)throwable;
                        // For a 401 the error body is read and parsed, and it may carry its own
                        // inner code.
                        if(httpException.code() == 401){
                            // Reads the raw error body and parses it as ResponseData. Any
                            // exception here is passed to the callback's requestError by the
                            // catch below.
                            String errorBody = httpException.response().errorBody().string();
                            ResponseData responseData = new Gson().fromJson(errorBody, ResponseData.class);
                            // An inner code of 402 logs the user out with the server's message and
                            // invokes no callback at all, so requestComplete is not called on this
                            // path.
                            if (responseData.getCode() == 402){
                                JLRApplication.getInstance().loginOut(responseData.getMsg());
                            }else {
                                // Any other 401 becomes a synthetic response with code 401 and a
                                // fixed message, delivered through requestSuccess. requestComplete
                                // is called by hand because RxJava never calls onComplete after
                                // onError.
                                ResponseData responseData1 = new ResponseData();
                                responseData1.setCode(401);
                                responseData1.setMsg("请重新登录");
                                iBaseRequestCallBack.requestSuccess(responseData1, flag);
                                iBaseRequestCallBack.requestComplete();
                            }
                        }else if(httpException.code() == 400){
                            // A 400 on the "signUpWxUser" request is reported as a success with
                            // code 0 and a fixed message, so the caller can show it instead of an
                            // error.
                            if("signUpWxUser".equals(flag)){
                                ResponseData responseData1 = new ResponseData();
                                responseData1.setCode(0);
                                responseData1.setMsg("微信已被绑定，换个试试？");
                                iBaseRequestCallBack.requestSuccess(responseData1, flag);
                                iBaseRequestCallBack.requestComplete();
                            }else {
                                Log.e("ok=CommonModel", "解析异常" + throwable.getMessage());
                                iBaseRequestCallBack.requestError(throwable, flag);
                            }
                        }else {
                            Log.e("ok=CommonModel", "解析异常" + throwable.getMessage());
                            iBaseRequestCallBack.requestError(throwable, flag);
                        }
                    }catch (Exception e){
                        Log.e("ok=CommonModel", "解析异常" + e.getMessage());
                        iBaseRequestCallBack.requestError(throwable, flag);
                    }
                }else {
                    Log.e("ok=CommonModel", "解析异常" + throwable.getMessage());
                    iBaseRequestCallBack.requestError(throwable, flag);
                }

            }

            @Override
            public void onComplete() {
                // Reached only after a normal stream end, never after onError.
                iBaseRequestCallBack.requestComplete();
            }

            @Override
            public void onNext(ResponseData responseBody1) {
                // Called once per emitted ResponseData; a stream that emits several items calls
                // requestSuccess several times before requestComplete.
                iBaseRequestCallBack.requestSuccess(responseBody1, flag);
            }

        };

        /**
         * 网络请求封装
         */
        mobservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(mObservable);
    }

    @Override
    public void onUnsubscribe() {
        // The null check makes a second call a no-op.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
            mCompositeSubscription=null;
        }
    }
}
