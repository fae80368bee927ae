/*
 * Backs the workshop screen. It fetches order history, a vehicle query and the user's VIN list
 * through modelImpl, then routes replies by request name to WorkshopView. Both requestSuccess and
 * requestError handle failures only for getOrderHistory and userIdQuery. A failed
 * getOrderVinByUserId calls no view method.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.WorkshopBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.WorkshopView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.ArrayList;

public class WorkshopPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public WorkshopPresenter(IBaseView view) {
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
                case "getOrderHistory":
                    ((WorkshopView) view).loadDataSuccess((WorkshopBean) data.getObj());
                    break;
                case "userIdQuery":
                    ((WorkshopView) view).userIdQueryResult((CarBean.CarBeanBig) data.getObj());
                    break;
                case "getOrderVinByUserId":
                    ((WorkshopView) view).getOrderVinByUserIdSuccess((ArrayList) data.getObj());
                    break;
            }
        } else {
            // This failure branch does not call disimissProgress itself.
            switch (requestName) {
                case "getOrderHistory":
                    view.loadDataError("" + data.getMsg());
                    break;

                case "userIdQuery":
                    ((WorkshopView) view).userIdQueryResultFail(data.getMsg());
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable e, String requestName) {
        // Progress is dismissed after the view callback, and for every request name, including
        // ones no case matches.
        switch (requestName) {
            case "getOrderHistory":
                view.loadDataError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "userIdQuery":
                ((WorkshopView) view).userIdQueryResultFail("" + ExceptionUtil.getExceptionMsg(e));
                break;
        }
        view.disimissProgress();
    }

    //获取工单
    public void getOrderHistory(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.getOrderHistory(JLRApplication.getToken(), bean.getParam()), this, "getOrderHistory", isNeedProgress);
    }

    //车辆信息的查询
    public void userIdQuery(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.userIdQuery(JLRApplication.getToken(), bean.getParam()), this, "userIdQuery", isNeedProgress);
    }

    //根据用户id查询车列表
    public void getOrderVinByUserId(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.getOrderVinByUserId(JLRApplication.getToken(), bean.getParam()), this, "getOrderVinByUserId", isNeedProgress);
    }
}
