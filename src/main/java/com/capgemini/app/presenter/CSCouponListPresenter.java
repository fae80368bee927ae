/*
 * Requests the user's coupon list with the token through the shared model. No callback is
 * overridden, so MyBasePresenterImp handles the reply under the tag "getMyCouponList".
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.view.IBaseView;

public class CSCouponListPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public CSCouponListPresenter(IBaseView view) {
        super(view);

        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    public void getUserCouponList(RequestBean bean, boolean isShowProgress) {
        // The tag "getMyCouponList" differs from the method name; any handler keyed on the tag
        // must use that exact string.
        modelImpl.getDataFromHttp(serviceApi.getUserCouponList(JLRApplication.getToken(),bean.getParam()), this, "getMyCouponList", isShowProgress);
    }

}
