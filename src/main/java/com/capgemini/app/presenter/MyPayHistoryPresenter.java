/*
 * Presenter that requests the statement history list and passes the result to the history view.
 * The single request is tagged "statementHistoryList", and requestSuccess uses that tag to forward
 * the payload as a raw List. Any code other than 1 shows the server message through loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.MyPayHistoryView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class MyPayHistoryPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public MyPayHistoryPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData data, String tag) {
        if(1==data.getCode()){
            switch (tag){
                // The payload is cast to a raw List, so element types are not checked here; a
                // mismatch only shows up where the view reads the items.
                case "statementHistoryList":
                    ((MyPayHistoryView) view).loadDataSuccess((List) data.getObj());
                    break;
                default:
                    break;
            }
        }else {
            view.loadDataError(""+data.getMsg());
        }
    }

    public void statementHistoryList(RequestBean bean,boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.statementHistoryList(JLRApplication.getToken(),bean.getParam()),this,"statementHistoryList",showLoading);
    }
}
