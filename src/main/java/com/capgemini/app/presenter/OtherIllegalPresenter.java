/*
 * Presenter for a view that must implement OtherIllegalView. It sends four service calls:
 * violation search, fetching and deleting search history, and city code lookup. Each request
 * method hands the shared model the call built from serviceApi, itself and a tag string.
 * requestSuccess switches on that same tag and sends a code 1 reply to a typed success callback
 * and any other code to the matching error callback. If the view does not implement
 * OtherIllegalView, the casts throw ClassCastException.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CityCodeBean;
import com.capgemini.app.bean.ViolationBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.OtherIllegalView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class OtherIllegalPresenter extends MyBasePresenterImp {

    /**
     * Set once in the constructor from RetrofitManager, and used by every request method to build
     * the call that the model runs.
     */
    ServiceApi serviceApi;

    public OtherIllegalPresenter(IBaseView view) {
        super(view);
        // This must be assigned before any request method runs, because each one calls
        // modelImpl.getDataFromHttp.
        this.modelImpl = new CommonModelImpl();
        this.serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        // Only code 1 counts as success. Any other code, for example 0, takes the error branch,
        // and the obj is never read.
        if (1 == responseData.getCode()) {
            switch (tag) {
                // Case labels must match the tags the request methods pass, spelling included. An
                // unknown tag matches no case, and the reply is dropped without notice.
                case "seachViolation": {
                    ((OtherIllegalView) view).loadDataSuccess((ViolationBean) responseData.getObj());
                }
                break;
                // The obj is cast to a raw List, so element types are not checked here and a
                // mismatch only shows up where the view reads the elements.
                case "getViolationSearchVoHistory": {
                    ((OtherIllegalView) view).getViolationSearchVoHistoryResult((List) responseData.getObj());
                }
                break;
                case "seachCityCode":{
                    ((OtherIllegalView) view).seachCityCodeResult((CityCodeBean) responseData.getObj());
                }
                break;
                case "delViolationSearchVoHistory":{
                    ((OtherIllegalView) view).delViolationSearchVoHistoryResult((BaseBean) responseData.getObj());
                }
                break;
            }
        } else {
            switch (tag) {
                case "seachViolation": {
                    // Prefixing an empty string turns a null message into the text "null". Unlike
                    // the other three tags, this failure goes to the generic loadDataError.
                    view.loadDataError("" + responseData.getMsg());
                }
                break;
                case "getViolationSearchVoHistory": {
                    ((OtherIllegalView) view).getViolationSearchVoHistoryError("" + responseData.getMsg());
                }
                break;
                case "seachCityCode":{
                    ((OtherIllegalView) view).seachCityCodeError("" + responseData.getMsg());
                }
                break;
                case "delViolationSearchVoHistory":{
                    ((OtherIllegalView) view).delViolationSearchVoHistoryError("" + responseData.getMsg());
                }
                break;
            }
        }
    }

    /**
     * Sends the token and the request's parameter map. The reply comes back through requestSuccess
     * under the tag seachViolation.
     */
    public void seachViolation(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.seachViolation(JLRApplication.getToken(),requestBean.getParam()), this, "seachViolation", hasLoadbar);
    }

    public void getViolationSearchVoHistory(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.getViolationSearchVoHistory(JLRApplication.getToken(),requestBean.getParam()), this, "getViolationSearchVoHistory", hasLoadbar);
    }

    public void seachCityCode(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.seachCityCode(JLRApplication.getToken(),requestBean.getParam()), this, "seachCityCode", hasLoadbar);
    }

    public void delViolationSearchVoHistory(RequestBean requestBean, boolean hasLoadbar) {
        // The delete reply is cast to a plain BaseBean before it reaches the view.
        modelImpl.getDataFromHttp(serviceApi.delViolationSearchVoHistory(JLRApplication.getToken(),requestBean.getParam()), this, "delViolationSearchVoHistory", hasLoadbar);
    }

}
