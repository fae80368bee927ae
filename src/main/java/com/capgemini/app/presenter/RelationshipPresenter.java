/*
 * Presenter with one request. It sends the token and a parameter map to validateSaveRelationUser
 * through the shared model.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.view.IBaseView;

public class RelationshipPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public RelationshipPresenter(IBaseView view) {
        super(view);
        this.modelImpl = new CommonModelImpl();
        this.serviceApi = RetrofitManager.getService();
    }

    /**
     * No requestSuccess override exists here, so the reply tagged validateSaveRelationUser is
     * handled only by the inherited handler.
     */
    public void validateSaveRelationUser(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.validateSaveRelationUser(JLRApplication.getToken(),requestBean.getParam()), this, "validateSaveRelationUser", hasLoadbar);
    }
}
