/*
 * Builds a terms request for the screen it was given and hands it to a fresh CommonModelImpl. That
 * model is tied to the activity's lifecycle, so its subscription is dropped on destroy. Results
 * reach the caller only through the IBaseRequestCallBack.
 */
package com.bellatra.lrapp;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.model.CommonModelImpl;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.model.IBaseRequestCallBack;

/**
 * Fetches the terms texts (UserTermsH5ByType) for a screen: the privacy policy with the consent
 * dialog's tips, and the user agreement. Requests still running when the screen is destroyed are
 * cancelled.
 */
public class AgreeManager {

    /**
     * Held for the lifetime of this object; its lifecycle is used to cancel requests.
     */
    private final AppCompatActivity activity;

    public AgreeManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The privacy policy (terms type UserTerms002): its title, text and version, and the title and
     * text of the consent dialog.
     */
    public void getDialogContent(IBaseRequestCallBack callBack) {
        RequestBean requestBean = new RequestBean();
        // The two requests differ only in terms type and service method; the app type is APP01 in
        // both.
        requestBean.addParams("termsType", "UserTerms002");
        requestBean.addParams("appType", "APP01");
        CommonModelImpl model = bindToScreen(new CommonModelImpl());
        model.getDataFromHttp(RetrofitManager.getService().getUserTermsH5ByType("application/json", requestBean.getParam()),
                callBack, "getUserTermsH5ByType", true);
    }

    /**
     * The user agreement (terms type UserTerms001): its title and text.
     */
    public void getTermsContent(IBaseRequestCallBack callBack) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("termsType", "UserTerms001");
        requestBean.addParams("appType", "APP01");
        CommonModelImpl model = bindToScreen(new CommonModelImpl());
        model.getDataFromHttp(RetrofitManager.getService().getUserTermsH5ByTypeSecond("application/json", requestBean.getParam()),
                callBack, "getUserTermsH5ByTypeSecond", true);
    }

    private CommonModelImpl bindToScreen(CommonModelImpl model) {
        // Every request adds its own observer and none is ever removed, so after two requests
        // there are two observers, each cancelling its own model on destroy.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Only ON_DESTROY acts; all other lifecycle events are ignored.
            if (event == Lifecycle.Event.ON_DESTROY) {
                model.onUnsubscribe();
            }
        });
        return model;
    }
}
