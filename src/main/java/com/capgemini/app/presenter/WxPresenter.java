/*
 * Registers a WeChat user. signUpWxUser posts the parameters with the current token through
 * modelImpl. requestSuccess then gives a code-1 payload to WxView as a User, or sends any other
 * code's message to loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.User;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.WxView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class WxPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public WxPresenter(IBaseView view) {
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
                case "signUpWxUser":
                    ((WxView) view).loadDataSuccess((User) data.getObj());
                    break;
            }
        } else {
            // There is only one request, so failures need no switch on the name; a null message
            // shows as "null".
            view.loadDataError("" + data.getMsg());
        }
    }

    //微信用户注册
    public void signUpWxUser(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.signUpWxUser(JLRApplication.getToken(), bean.getParam()), this, "signUpWxUser", isNeedProgress);
    }


}
