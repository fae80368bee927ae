/*
 * Requests the light configuration and hands the call to the shared model under the tag
 * "getLightConfig". This class does not override requestSuccess, so the inherited presenter logic
 * handles the reply.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.view.IBaseView;

public class DashboardPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public DashboardPresenter(IBaseView view) {
        super(view);
        this.modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    //获取亮灯配置信息
    public void getLightConfig(RequestBean bean, boolean isShowDialog) {
        // Unlike the calls in the other presenters, this request is built from the parameters
        // alone, with no application token.
        modelImpl.getDataFromHttp(serviceApi.getLightConfig(bean.getParam()), this, "getLightConfig", isShowDialog);
    }

}
