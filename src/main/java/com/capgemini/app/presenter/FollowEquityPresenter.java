/*
 * Confirms rights coupons for the car owner with one token-bearing request under the tag
 * "confirmRsaRights". Success and failure handling are not overridden here and fall to the
 * inherited presenter methods.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.view.IBaseView;

public class FollowEquityPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public FollowEquityPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    //车主确认RSA权益券
    public void confirmRsaRights(RequestBean bean, boolean isShowDialog) {
        // The tag passed here is what the callbacks receive to identify this reply.
        modelImpl.getDataFromHttp(serviceApi.confirmRsaRights(JLRApplication.getToken(), bean.getParam()), this, "confirmRsaRights", isShowDialog);
    }

}
