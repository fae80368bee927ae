/*
 * Drives the used-car search screen. Four query methods each send one ServiceApi call through
 * modelImpl under their own request name. requestSuccess maps code-1 replies back onto UsedCarView
 * by that name. Non-1 codes from any of the four go to loadDataError, and thrown errors use the
 * inherited requestError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.UsedCarListBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.UsedCarView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class UsedCarPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public UsedCarPresenter(IBaseView view) {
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
                case "getDealerProvinces":
                    ((UsedCarView) view).loadDataSuccess((List) data.getObj());
                    break;
                case "ditdicList":
                    ((UsedCarView) view).ditdicListResult((List) data.getObj());
                    break;
                case "cartypesDitdicList":
                    ((UsedCarView) view).getCarListResult((List) data.getObj());
                    break;
                case "pageUsedCar":
                    ((UsedCarView) view).getCarAllListResult((UsedCarListBean) data.getObj());
                    break;
            }
        } else {
            view.loadDataError("" + data.getMsg());
        }
    }

    //查询经销商省份
    public void getDealerProvinces(RequestBean bean, boolean isNeedProgress) {
        // Unlike the other three queries, this one sends no token, only the request parameters.
        modelImpl.getDataFromHttp(serviceApi.getDealerProvinces(bean.getParam()), this, "getDealerProvinces", isNeedProgress);
    }

    //查询车系
    public void cartypesDitdicList(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.cartypesDitdicList(JLRApplication.getToken(), bean.getParam()), this, "cartypesDitdicList", isNeedProgress);
    }

    //查询二手车列表
    public void pageUsedCar(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.pageUsedCar(JLRApplication.getToken(), bean.getParam()), this, "pageUsedCar", isNeedProgress);
    }

    //二手车检索条件
    public void ditdicList(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.ditdicList(JLRApplication.getToken(), bean.getParam()), this, "ditdicList", isNeedProgress);
    }
}
