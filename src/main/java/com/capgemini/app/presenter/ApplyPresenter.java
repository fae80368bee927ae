/*
 * Sends one token-bearing club-earnings request through the shared model. No callback is
 * overridden here, so MyBasePresenterImp handles the reply under the "getJoinClubEarningsInfo"
 * tag.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.view.IBaseView;

public class ApplyPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public ApplyPresenter(IBaseView view) {
        super(view);

        // Must be set here, because getJoinClubEarningsInfo calls getDataFromHttp on modelImpl.
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    public void getJoinClubEarningsInfo(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.getJoinClubEarningsInfo(JLRApplication.getToken(),bean.getParam()), this, "getJoinClubEarningsInfo", isShowProgress);
    }

}
