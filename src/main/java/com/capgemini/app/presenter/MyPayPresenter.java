/*
 * Presenter that loads the user's payment list. myPaymentList sends the request tagged
 * "myPaymentList" through the shared model. On code 1, requestSuccess hands the payload to the
 * view as a raw List; on any other code, the server message goes to loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.MyPayView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class MyPayPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public MyPayPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData data, String tag) {
        if(1==data.getCode()){
            switch (tag){
                case "myPaymentList":
                    ((MyPayView)view).loadDataSuccess((List) data.getObj());
                    break;
                default:
                    break;
            }
        }else {
            view.loadDataError(""+data.getMsg());
        }
    }

    /**
     * The bean's parameters are sent as they are; the token is attached separately as the first
     * argument.
     */
    public void myPaymentList(RequestBean bean, boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.myPaymentList(JLRApplication.getToken(),bean.getParam()),this,"myPaymentList",showLoading);
    }
}
