/*
 * Logs the current user out by sending only the token, and reports the outcome through the base
 * view's generic callbacks.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class LogoutPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public LogoutPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData o, String method) {
        if (1 == o.getCode()) {
            switch (method) {//退出登陆
                case "logout":
                    // The logout result is passed as an untyped object to loadDataSuccess, so no
                    // specific view cast is needed and any IBaseView works.
                    view.loadDataSuccess(o.getObj());
                    break;
            }
        } else {
            view.loadDataError(o.getMsg() + "");
        }
    }

    /**
     * Failures that arrive here instead of in requestSuccess run the base handler first; a logout
     * failure is then shown through loadDataError with the text ExceptionUtil extracts from the
     * exception.
     */
    @Override
    public void requestError(Throwable ex, String method) {
        super.requestError(ex, method);
        switch (method) {//退出登陆
            case "logout":
                view.loadDataError(ExceptionUtil.getExceptionMsg(ex) + "");
                break;
        }
    }

    /**
     * 退出登陆
     */
    public void logout(boolean showDiaLog) {
        // Only the token is sent; there is no RequestBean, so logout takes no extra parameters.
        modelImpl.getDataFromHttp(serviceApi.logout(JLRApplication.getToken()), this, "logout", showDiaLog);
    }

}
