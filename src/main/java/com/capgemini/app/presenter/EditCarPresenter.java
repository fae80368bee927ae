/*
 * Sets the user's default car with one token-bearing request and reports the outcome to an
 * EditCarView. A reply with code 1 delivers the payload, cast to BaseBean, to loadDataSuccess. Any
 * other code sends the server message to loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.EditCarView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class EditCarPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public EditCarPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        if (1 == responseData.getCode()) {
            switch (tag) {
                // Only this tag is routed on success; the failure branch below applies to every
                // tag alike.
                case "setDeafultUserCar":
                    ((EditCarView) (view)).loadDataSuccess((BaseBean) responseData.getObj());
                    break;
            }
        } else {
            view.loadDataError("" + responseData.getMsg());
        }
    }

    //设置默认车
    public void setDeafultUserCar(RequestBean bean, boolean isShowDialog) {
        // The tag keeps the method's spelling exactly, so it matches the case label in
        // requestSuccess.
        modelImpl.getDataFromHttp(serviceApi.setDeafultUserCar(JLRApplication.getToken(), bean.getParam()), this, "setDeafultUserCar", isShowDialog);
    }

}
