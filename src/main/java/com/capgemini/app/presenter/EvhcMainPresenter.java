/*
 * Loads a car's eVHC booking information and its last eVHC valuation with token-bearing requests,
 * routing code-1 replies by tag to EvhcMainView. Booking data goes to loadDataSuccess as an
 * EvhcBean and the valuation goes to lastValuationResult, so both requests can run and still
 * arrive on separate callbacks. Non-1 codes from either request share loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.EvhcBean;
import com.capgemini.app.bean.ValuationDetailBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.EvhcMainView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class EvhcMainPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public EvhcMainPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        if (1 == responseData.getCode()) {
            switch (tag) {
                case "searchEvhc":
                    ((EvhcMainView) (view)).loadDataSuccess((EvhcBean) responseData.getObj());
                    break;
                case "queryLastValuation":
                    ((EvhcMainView) (view)).lastValuationResult((ValuationDetailBean) responseData.getObj());
                    break;
            }
        } else {
            view.loadDataError("" + responseData.getMsg());
        }
    }

    //查询车预约eVHC检测预约信息
    public void searchEvhc(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.searchEvhc(JLRApplication.getToken(), bean.getParam()), this, "searchEvhc", isShowDialog);
    }

    //查询车辆下最后一次eVHC检测结果
    public void queryLastValuation(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.queryLastValuation(JLRApplication.getToken(), bean.getParam()), this, "queryLastValuation", isShowDialog);
    }

}
