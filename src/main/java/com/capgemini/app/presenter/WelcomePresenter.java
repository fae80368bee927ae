/*
 * Serves the startup screen. It requests a boot advertisement and two user-terms documents, each
 * through modelImpl under a request name that requestSuccess switches on. Unlike the other
 * presenters here, non-1 codes never reach loadDataError; only the two terms requests have failure
 * callbacks.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.UserTermsH5ByType;
import com.capgemini.app.bean.WelcomeBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.WelcomeView;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class WelcomePresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public WelcomePresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    /**
     * 请求成功回调
     *
     * @param data
     * @param requestName
     */
    @Override
    public void requestSuccess(ResponseData data, String requestName) {
        if (1 == data.getCode()) {
            switch (requestName) {
                case "getBootAdByAppType":
                    ((WelcomeView) view).loadDataSuccess((WelcomeBean) data.getObj());
                    break;
                case "getUserTermsH5ByType":
                    ((WelcomeView) view).getUserTermsH5ByTypeResult((UserTermsH5ByType) data.getObj());
                    break;
                case "getUserTermsH5ByTypeSecond":
                    ((WelcomeView) view).getUserTermsH5ByTypeSecondResult((UserTermsH5ByType) data.getObj());
                    break;

            }
        } else {
            // A non-1 code for getBootAdByAppType matches no case, so no view method is called for
            // it.
            switch (requestName) {
                case "getUserTermsH5ByType":
                    ((WelcomeView) view).getUserTermsH5ByTypeErrorResult((String) data.getObj());
                    break;
                case "getUserTermsH5ByTypeSecond":
                    ((WelcomeView) view).getUserTermsH5ByTypeSecondErrorResult((String) data.getObj());
                    break;
            }
        }
    }


    //获取启动页广告
    public void getDealerProvinces(RequestBean bean, boolean isNeedProgress) {
        // The method named getDealerProvinces sends the boot-ad request and tags it
        // getBootAdByAppType, the label that requestSuccess matches.
        modelImpl.getDataFromHttp(serviceApi.getBootAdByAppType(bean.getParam()), this, "getBootAdByAppType", isNeedProgress);
    }

    //获取服务协议
    public void getUserTermsH5ByType(RequestBean bean, boolean isNeedProgress) {
        // Passes the literal "application/json" where most other calls pass the token, so no token
        // is sent.
        modelImpl.getDataFromHttp(serviceApi.getUserTermsH5ByType("application/json", bean.getParam()), this, "getUserTermsH5ByType", isNeedProgress);
    }

    //获取隐私
    public void getUserTermsH5ByTypeSecond(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.getUserTermsH5ByTypeSecond("application/json", bean.getParam()), this, "getUserTermsH5ByTypeSecond", isNeedProgress);
    }

}
