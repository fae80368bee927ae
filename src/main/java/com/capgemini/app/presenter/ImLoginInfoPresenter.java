/*
 * Logs an e-service customer account in and sends an activation command, passing the results to an
 * ImLoginInfoView. Both request methods send the current token and the bean's parameters through
 * modelImpl.getDataFromHttp. Each tags its call with a name that requestSuccess later switches on.
 * A response code of 1 delivers the typed payload, and any other code goes to the error callbacks.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.ImJIhuoBean;
import com.capgemini.app.bean.ImLoginInfoBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.ImLoginInfoView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

/**
 * 提供页面数据
 */
public class ImLoginInfoPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public ImLoginInfoPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl=new CommonModelImpl();
        serviceApi= RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData o, String method) {

        if (1 == o.getCode()) {
            switch (method) {
                // The payload is cast to ImLoginInfoBean, so the server's obj must be of that type
                // or the cast throws.
                case "customerUserLogin"://e服务客服账户登入并返回服务顾问信息
                    ((ImLoginInfoView) view).loadDataSuccess((ImLoginInfoBean) o.getObj());
                    break;
                case "activeTransparencyWork"://SA 执行激活命令
                    ((ImLoginInfoView) view).activeTransparencyWorkResult((ImJIhuoBean) o.getObj());
                    break;
            }

        } else {
            switch (method) {
                case "customerUserLogin"://e服务客服账户登入并返回服务顾问信息
                    // The login failure gets only the message; a null message becomes the string
                    // "null" because an empty string is appended.
                    view.loadDataError(o.getMsg() + "");
                    break;
                case "activeTransparencyWork"://SA 执行激活命令
                    ((ImLoginInfoView) view).activeTransparencyWorkFail((BaseBean) o.getObj());
                    break;
            }
        }
    }

    /**
     * e服务客服账户登入
     */
    public void customerUserLogin(RequestBean bean, boolean showDiaLog) {
        modelImpl.getDataFromHttp(serviceApi.customerUserLogin(JLRApplication.getToken(),bean.getParam()),
                this, "customerUserLogin", showDiaLog);
    }

    /**
     * SA 执行激活命令
     */
    public void activeTransparencyWork(RequestBean bean, boolean showDiaLog) {
        // The tag passed here must stay equal to the case label in requestSuccess, or results for
        // this call reach no callback.
        modelImpl.getDataFromHttp(serviceApi.activeTransparencyWork(JLRApplication.getToken(),bean.getParam()),
                this, "activeTransparencyWork", showDiaLog);
    }
}
