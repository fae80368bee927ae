/*
 * Requests the consumption record list through the shared model under the tag
 * "getConsumeRecordList". It overrides neither result handler, so the reply goes to those
 * inherited from MyBasePresenterImp.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.view.IBaseView;

public class ConsumeRecordPresenter extends MyBasePresenterImp {

    /**
     * Sets the model and service that the request method dereferences.
     */
    public ConsumeRecordPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    ServiceApi serviceApi;

    public void getConsumeRecordList(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.getConsumeRecordList(JLRApplication.getToken(), requestBean.getParam()), this, "getConsumeRecordList", isShowLoading);
    }
}
