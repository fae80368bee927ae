/*
 * Presenter for a payment selection screen that loads the available pay ways and sends a
 * paycompleteBack request. Each of the two requests carries its own tag, and requestSuccess uses
 * the tag to choose between loadDataSuccess and loadPayWays. A failure code from either request
 * goes to the same generic loadDataError, so the view cannot tell which request failed.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.MyPaySelectView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class MyPaySelectPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public MyPaySelectPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData data, String tag) {
        if(1==data.getCode()){
            switch (tag){
                case "paycompleteBack":
                    ((MyPaySelectView)view).loadDataSuccess((BaseBean) data.getObj());
                    break;
                // Pay ways arrive as a raw List; element types are not checked here.
                case "queryDmsCouponActivityPayWays":
                    ((MyPaySelectView)view).loadPayWays((List)data.getObj());
                    break;
                default:
                    break;
            }
        }else {
            view.loadDataError(""+data.getMsg());
        }
    }

    public void paycompleteBack(RequestBean bean, boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.paycompleteBack(JLRApplication.getToken(),bean.getParam()),this,"paycompleteBack",showLoading);
    }

    public void queryDmsCouponActivityPayWays(RequestBean bean,boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.queryDmsCouponActivityPayWays(JLRApplication.getToken(),bean.getParam()),this,"queryDmsCouponActivityPayWays",showLoading);
    }

}
