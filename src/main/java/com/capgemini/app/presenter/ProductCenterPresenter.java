/*
 * Presenter with one request. It sends the token and a parameter map to findAllSpuInfo through the
 * shared model, tagged findAllSpuInfo.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.view.IBaseView;

public class ProductCenterPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public ProductCenterPresenter(IBaseView view) {
        super(view);
        this.modelImpl = new CommonModelImpl();
        this.serviceApi = RetrofitManager.getService();
    }



    /**
     * This class has no requestSuccess override, so the reply is handled only by whatever
     * MyBasePresenterImp provides for this tag.
     */
    public void findAllSpuInfo(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.findAllSpuInfo(JLRApplication.getToken(),requestBean.getParam()), this, "findAllSpuInfo", hasLoadbar);
    }
}
