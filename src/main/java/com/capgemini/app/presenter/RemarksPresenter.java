/*
 * Presenter that asks ditdicList for a list and hands it to a RemarksView. A code 1 reply tagged
 * ditdicList reaches loadDataSuccess as a raw List, and any other code goes to loadDataError with
 * the message.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.RemarksView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class RemarksPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public RemarksPresenter(IBaseView view) {
        super(view);
        this.modelImpl = new CommonModelImpl();
        this.serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        if (1 == responseData.getCode()) {
            switch (tag) {
                // The raw List cast checks no element types, so a wrong element type fails only
                // where the view reads it.
                case "ditdicList":
                    ((RemarksView) view).loadDataSuccess((List) responseData.getObj());
                    break;
            }
        } else {
            // "" + makes a null message arrive as the text "null" instead of null.
            view.loadDataError("" + responseData.getMsg());
        }
    }

    /**
     * The tag must stay equal to the case label in requestSuccess, or the list never reaches the
     * view.
     */
    public void ditdicList(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.ditdicList(JLRApplication.getToken(),requestBean.getParam()), this, "ditdicList", hasLoadbar);
    }
}
