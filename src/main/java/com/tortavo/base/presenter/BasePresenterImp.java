/*
 * Base presenter that acts as the request callback, showing the view's progress before a request
 * and dismissing it on error or completion, while success does nothing here. When ON_DESTROY
 * fires, it calls onUnsubscribe on the model and drops the view.
 */
package com.tortavo.base.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.CommonModel;
import com.tortavo.base.model.IBaseRequestCallBack;
import com.tortavo.base.view.IBaseView;

public class BasePresenterImp implements IBaseRequestCallBack, LifecycleObserver {
    protected IBaseView view = null;
    /**
     * The constructor leaves this null, so it must be assigned before ON_DESTROY.
     */
    protected CommonModel modelImpl;

    public BasePresenterImp(IBaseView view) {
        this.view = view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void connectListener() {
        modelImpl.onUnsubscribe();
        this.view = null;
    }

    @Override
    public void requestSuccess(ResponseData result, String requestUrl) {
    }


    @Override
    public void requestError(Throwable error, String requestUrl) {
        view.disimissProgress();
    }


    @Override
    public void requestComplete() {
        view.disimissProgress();
    }


    @Override
    public void beforeRequest() {
        // The null check skips the call once ON_DESTROY has cleared the view.
        if (view != null)
            view.showProgress();
    }
}
