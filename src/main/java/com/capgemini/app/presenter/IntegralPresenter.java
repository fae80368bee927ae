/*
 * Requests the user's point balance with uPoint and hands a PointBean to the IntegralView when the
 * response code is 1.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.PointBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.IntegralView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

/**
 * 积分
 */
public class IntegralPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public IntegralPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData o, String method) {

        // A code-1 response with any tag other than "uPoint" matches no case and is ignored.
        if (1 == o.getCode()) {
            switch (method) {
                case "uPoint":
                    ((IntegralView) view).loadDataSuccess((PointBean) o.getObj());
                    break;
            }

        } else {
            // Every non-1 code goes to loadDataError whatever the tag; a null message becomes the
            // string "null".
            view.loadDataError(o.getMsg() + "");
        }
    }

    /**
     * 积分
     */
    public void uPoint(RequestBean bean, boolean showDiaLog) {
        // The token is read at call time from JLRApplication, so it reflects the session current
        // when uPoint is called.
        modelImpl.getDataFromHttp(serviceApi.uPoint(JLRApplication.getToken(), bean.getParam()),
                this, "uPoint", showDiaLog);
    }
}
