/*
 * Presenter that fetches a payment statement or a valuation estimate and shows it. Three request
 * methods share two tags. printStatement and getStatementPic both use "printStatement", and
 * getValuationPic uses "printEstimateNo". Because of this, requestSuccess cannot tell the first
 * two apart.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.EstimateNoDetailBean;
import com.capgemini.app.bean.PayDetailBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.EstimateNoDetailView;
import com.capgemini.app.view.MyPayDetailView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class MyPayDetailPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public MyPayDetailPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData data, String tag) {
        if(1==data.getCode()){
            switch (tag){
                // This tag casts the view to MyPayDetailView and "printEstimateNo" casts it to
                // EstimateNoDetailView, so the view given to the constructor must implement
                // whichever interface matches the requests it makes, or the cast throws
                // ClassCastException.
                case "printStatement":
                    ((MyPayDetailView)view).loadDataSuccess((PayDetailBean) data.getObj());
                    break;
                case "printEstimateNo":
                    ((EstimateNoDetailView)view).loadDataSuccess((EstimateNoDetailBean) data.getObj());
                    break;
                default:
                    break;
            }
        }else {
            view.loadDataError(""+data.getMsg());
        }
    }

    public void printStatement(RequestBean bean, boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.printStatement(JLRApplication.getToken(),bean.getParam()),this,"printStatement",showLoading);
    }
    public void getStatementPic(RequestBean bean, boolean showLoading){
        // Reuses the "printStatement" tag, so this response is also cast to PayDetailBean and sent
        // to MyPayDetailView.
        modelImpl.getDataFromHttp(serviceApi.getStatementPic(JLRApplication.getToken(),bean.getParam()),this,"printStatement",showLoading);
    }
    public void getValuationPic(RequestBean bean, boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.getValuationPic(JLRApplication.getToken(),bean.getParam()),this,"printEstimateNo",showLoading);
    }

}
