/*
 * Backs the used-car listing form. dealerChoice fetches location choices and saveUsedCar posts the
 * listing, each tagged with a name that requestSuccess switches on to call UsedCarMakeView.
 * requestError is not overridden here, so thrown errors use the inherited handling.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.UsedCarMakeView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class UsedCarMakePresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public UsedCarMakePresenter(IBaseView view) {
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

                case "dealerChoice":
                    ((UsedCarMakeView) view).loadDataSuccess((MapListBean) data.getObj());
                    break;
                case "saveUsedCar":
                    ((UsedCarMakeView) view).saveUsedCarResult(data.getMsg());
                    break;
            }
        } else {
            // Both requests share this one failure path, whatever the code; a null message arrives
            // as the text "null".
            view.loadDataError("" + data.getMsg());
        }
    }


    //选择所属地
    public void dealerChoice(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.dealerChoice(JLRApplication.getToken(), bean.getParam()), this, "dealerChoice", isNeedProgress);
    }

    //发布车源
    public void saveUsedCar(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.saveUsedCar(JLRApplication.getToken(), bean.getParam()), this, "saveUsedCar", isNeedProgress);
    }

}
