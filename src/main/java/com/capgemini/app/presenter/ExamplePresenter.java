/*
 * Sends an SMS verification code and verifies a login with that code. Both requests are built from
 * the request parameters alone, without the application token. Successful replies go by tag to
 * ExampleView: the send result goes as a String to sendVerifyCodeResult, and the login payload
 * goes uncast to loadDataSuccess. Any non-1 code reports the server message through loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.ExampleView;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class ExamplePresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public ExamplePresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        if (1 == responseData.getCode()) {
            switch (tag) {
                case "sendVerifyCode":
                    ((ExampleView) (view)).sendVerifyCodeResult((String) responseData.getObj());
                    break;
                case "loginByMobileCode":
                    // The login payload is passed as-is through the base view method, so no cast
                    // can fail on this path.
                    view.loadDataSuccess(responseData.getObj());
                    break;
            }
        } else {
            view.loadDataError("" + responseData.getMsg());
        }
    }

    //发送短信验证码
    public void sendVerifyCode(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.sendVerifyCode(bean.getParam()), this, "sendVerifyCode", isShowDialog);
    }

    //短信验证码登录校验
    public void loginByMobileCode(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.loginByMobileCode(bean.getParam()), this, "loginByMobileCode", isShowDialog);
    }

}
