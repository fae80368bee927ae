/*
 * Drives mobile login: sending a verification code, logging in with that code, and updating the
 * accepted terms version, with results going to a LoginView. Unlike most sibling presenters, it
 * splits non-success responses into code 400, handled per tag, and all other codes, which go to
 * loadDataError. sendVerifyCode and loginByMobileCode send no token, while the terms update sends
 * the current one.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.User;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.LoginView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class LoginPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public LoginPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData o, String method) {
        if (1 == o.getCode()) {
            switch (method) {
                case "sendVerifyCode"://发送验证码
                    ((LoginView) view).loadDataSuccess((String) o.getObj());
                    break;
                case "loginByMobileCode"://登陆
                    ((LoginView) view).loginResult((User) o.getObj());
                    break;
                case "updateUserTermsVersionById":
                    ((LoginView) view).updateUserTermsVersionByIdResult((String) o.getObj());
                    break;
            }
        } else if (400 == o.getCode()) {
            switch (method) {
                case "loginByMobileCode"://登陆
                    ((LoginView) view).login400Result((String) o.getObj());
                    break;
                case "updateUserTermsVersionById"://修改协议条款
                    ((LoginView) view).updateUserTermsVersionByIdErrorResult(o.getMsg()+"");
                    break;
            }
        } else {
            // Any code other than 1 or 400 reports the message for every tag, including
            // sendVerifyCode.
            view.loadDataError(o.getMsg() + "");
        }
    }


    /**
     * 发送验证码
     */
    public void sendVerifyCode(RequestBean bean, boolean showDiaLog) {
        // Calls serviceApi.abc with the parameters and a fixed second string instead of the token;
        // requestSuccess matches the tag "sendVerifyCode", not the API method's name.
        modelImpl.getDataFromHttp(serviceApi.abc(bean.getParam(), "YOUR_API_KEY"),
                this, "sendVerifyCode", showDiaLog);
    }

    /**
     * 验证码登陆
     */
    public void loginByMobileCode(RequestBean bean, boolean showDiaLog) {
        modelImpl.getDataFromHttp(serviceApi.loginByMobileCode(bean.getParam()),
                this, "loginByMobileCode", showDiaLog);
    }

    /**
     * 修改用户协议条款版本
     */
    public void updateUserTermsVersionById(RequestBean bean, boolean showDiaLog) {
        modelImpl.getDataFromHttp(serviceApi.updateUserTermsVersionById(JLRApplication.getToken(), bean.getParam()),
                this, "updateUserTermsVersionById", showDiaLog);
    }

}
