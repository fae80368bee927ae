/*
 * Loads recommended dealers that can be booked and records a like for a dealer, passing the
 * results to a MapsView. Both requests send the current token with the bean's parameters.
 * requestSuccess routes each response by the tag string its request passed to getDataFromHttp. Any
 * response code other than 1 reports the message through loadDataError, whichever request it came
 * from.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.MapsView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

/**
 * 提供地图页面数据
 */
public class MapsPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public MapsPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData o, String method) {

        if (1 == o.getCode()) {
            switch (method) {
                case "dealerChoice":
                    ((MapsView) view).loadDataSuccess((MapListBean) o.getObj());
                    break;
                // The like call's payload is read as a String; a different type in obj throws
                // ClassCastException.
                case "setDealerStar": //服务商点赞
                    ((MapsView) view).setDealerStarResult((String) o.getObj());
                    break;
            }
        } else {
            // A failed dealer load and a failed like both land in the same loadDataError, so the
            // view cannot tell them apart by callback.
            view.loadDataError(o.getMsg() + "");
        }
    }

    /**
     * 推荐可预约服务商接口
     */
    public void dealerChoice(RequestBean bean, boolean showDiaLog) {
        // showDiaLog is forwarded unchanged to getDataFromHttp; this presenter does not act on it
        // itself.
        modelImpl.getDataFromHttp(serviceApi.dealerChoice(JLRApplication.getToken(), bean.getParam()),
                this, "dealerChoice", showDiaLog);
    }

    /**
     * 服务商点赞
     */
    public void setDealerStar(RequestBean bean, boolean showDiaLog) {
        modelImpl.getDataFromHttp(serviceApi.setDealerStar(JLRApplication.getToken(), bean.getParam()),
                this, "setDealerStar", showDiaLog);
    }
}
