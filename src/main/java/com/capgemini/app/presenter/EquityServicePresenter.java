/*
 * Issues a token-bearing search of rights history through the shared model under the tag
 * "searchRsaRightsHistory". There is no requestSuccess override here, so the inherited presenter
 * handling receives the result.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.view.IBaseView;

public class EquityServicePresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public EquityServicePresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    //搜索相关权益记录
    public void searchRsaRightsHistory(RequestBean bean, boolean isShowDialog) {
        // The token is read from the application on each call rather than stored in the presenter.
        modelImpl.getDataFromHttp(serviceApi.searchRsaRightsHistory(JLRApplication.getToken(), bean.getParam()), this, "searchRsaRightsHistory", isShowDialog);
    }

}
