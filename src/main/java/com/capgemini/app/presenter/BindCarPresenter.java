/*
 * Lists the clubs available for a car and binds a car to the user, reporting both to a
 * BindCarView. listAvailableCarClub is sent without a token and bindingUserCar with one.
 * requestSuccess sends code-1 replies to loadDataSuccess or bindCarResult, and other codes to
 * loadDataError or bindCarError, chosen by tag. A thrown failure during binding is handled here,
 * closing the progress indicator first; other failures go to the superclass.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.SaveCarmessageCode;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.BindCarView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class BindCarPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public BindCarPresenter(IBaseView view) {
        super(view);

        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String type) {
        switch (responseData.getCode()) {
            case 1:
                switch (type) {
                    case "listAvailableCarClub":
                        ((BindCarView) view).loadDataSuccess((List) responseData.getObj());
                        break;
                    case "bindingUserCar":
                        ((BindCarView) view).bindCarResult((SaveCarmessageCode) responseData.getObj());
                        break;
                    default:
                        break;
                }
                break;
            default:
                // Each tag keeps its own error route. A failed bind goes to bindCarError so the
                // binding screen can react, while a failed club list uses the generic
                // loadDataError.
                switch (type) {
                    case "bindingUserCar":
                        ((BindCarView) view).bindCarError("" + responseData.getMsg());
                        break;
                    case "listAvailableCarClub":
                        view.loadDataError("" + responseData.getMsg());
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void requestError(Throwable e, String type) {
        if ("bindingUserCar".equals(type)) {
            // Closes the progress indicator before the error is shown, as this branch does not
            // pass the failure to super.requestError.
            view.disimissProgress();
            ((BindCarView) view).bindCarError(ExceptionUtil.getExceptionMsg(e));
        } else {
            super.requestError(e, type);
        }
    }

    public void listAvailableCarClub(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.listAvailableCarClub(bean.getParam()), this, "listAvailableCarClub", isShowProgress);
    }

    public void bindingUserCar(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.bindingUserCar(JLRApplication.getToken(), bean.getParam()), this, "bindingUserCar", isShowProgress);

    }

}
