/*
 * Fetches traffic-violation data for a screen: the history list of vehicles searched for
 * violations, a violation search, and a city-code search. Each public method builds a call from
 * the ServiceApi with the current token and the bean's parameters. It hands that call to
 * modelImpl.getDataFromHttp together with this presenter and a string tag. The tag comes back as
 * method in requestSuccess, which picks the view callback by it, so each tag must equal its case
 * label exactly. A response code of 1 goes to the result callbacks and any other code goes to the
 * matching error callback.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.BindCarBean;
import com.capgemini.app.bean.CityCodeBean;
import com.capgemini.app.bean.ViolationBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.IllegalView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

/**
 * 提供页面数据
 */
public class IllegalPresenter extends MyBasePresenterImp {

    /**
     * Set once in the constructor from RetrofitManager and used by every request method.
     */
    ServiceApi serviceApi;

    public IllegalPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl=new CommonModelImpl();
        serviceApi= RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData o, String method) {

        // Code 1 is the only success value; 0, 400 or any other code falls to the error branch,
        // where a tag with no case does nothing.
        if (1 == o.getCode()) {
            switch (method) {
                // Casting view to IllegalView throws ClassCastException unless the presenter was
                // built with a view that implements it, and the payload must be a BindCarBean.
                case "getBindingCarViolationSearchHistoryList"://获取绑定车辆历史查询违章车辆
                    ((IllegalView) view).loadDataSuccess((BindCarBean) o.getObj());
                    break;
                case "seachViolation"://查询汽车违章信息
                    ((IllegalView) view).seachViolationResult((ViolationBean) o.getObj());
                    break;
                case "seachCityCode"://违章城市查询
                    ((IllegalView) view).seachCityCodeResult((CityCodeBean) o.getObj());
                    break;
            }

        } else {
            switch (method) {
                case "getBindingCarViolationSearchHistoryList"://获取绑定车辆历史查询违章车辆
                    // Appending an empty string turns a null message into the text "null" instead
                    // of passing null on.
                    view.loadDataError(o.getMsg() + "");
                    break;
                case "seachViolation"://查询汽车违章信息
                    ((IllegalView) view).seachViolationError(o.getMsg() + "");
                    break;
                case "seachCityCode"://违章城市查询
                    ((IllegalView) view).seachCityCodeError(o.getMsg() + "");
                    break;
            }

        }
    }

    /**
     * 获取绑定车辆历史查询违章车辆
     */
    public void getBindingCarViolationSearchHistoryList(RequestBean bean, boolean showDiaLog) {
        modelImpl.getDataFromHttp(serviceApi.getBindingCarViolationSearchHistoryList(JLRApplication.getToken(),bean.getParam()),
                this, "getBindingCarViolationSearchHistoryList", showDiaLog);
    }

    /**
     * 查询汽车违章信息
     */
    public void seachViolation(RequestBean bean, boolean showDiaLog) {
        modelImpl.getDataFromHttp(serviceApi.seachViolation(JLRApplication.getToken(),bean.getParam()),
                this, "seachViolation", showDiaLog);
    }
    /**
     * 违章城市查询
     */
    public void seachCityCode(RequestBean bean, boolean showDiaLog) {
        // The token is read from JLRApplication at call time, so each request carries whatever
        // getToken returns at that moment.
        modelImpl.getDataFromHttp(serviceApi.seachCityCode(JLRApplication.getToken(),bean.getParam()),
                this, "seachCityCode", showDiaLog);
    }
}
