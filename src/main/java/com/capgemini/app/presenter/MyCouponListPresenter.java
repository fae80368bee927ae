/*
 * Presenter that fetches the coupon list and delivers it to the coupon list view. getCouponList
 * sends the request through the shared model tagged "getCouponList", and requestSuccess routes the
 * response back by that tag.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CouponBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.MyCouponListrView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class MyCouponListPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public MyCouponListPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData data, String tag) {
        // Any code other than 1 reports the server message through loadDataError whatever the tag,
        // so a failure reaches the view even for a tag this switch does not list.
        if(1==data.getCode()){
            switch (tag){
                case "getCouponList":
                    ((MyCouponListrView)view).loadDataSuccess((CouponBean) data.getObj());
                    break;
                default:
                    break;
            }
        }else {
            view.loadDataError(""+data.getMsg());
        }
    }

    public void getCouponList(RequestBean bean, boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.getCouponList(JLRApplication.getToken(),bean.getParam()),this,"getCouponList",showLoading);
    }
}
