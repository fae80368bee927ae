/*
 * Fetches the user's membership points and passes a MemberScoreBean to the MemberScoreView on code
 * 1, reporting the message of any other code through loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.MemberScoreBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.MemberScoreView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

/**
 * 会员积分
 */
public class MemberScorePresenter extends MyBasePresenterImp {

    /**
     * Taken from RetrofitManager in the constructor; getUserMember relies on it being set there.
     */
    ServiceApi serviceApi;

    public MemberScorePresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData o, String method) {

        if (1 == o.getCode()) {
            switch (method) {
                case "getUserMember":
                    ((MemberScoreView) view).loadDataSuccess((MemberScoreBean) o.getObj());
                    break;
            }

        } else {
            // With a null message the view receives the text "null", since an empty string is
            // appended.
            view.loadDataError(o.getMsg() + "");
        }
    }

    /**
     * 会员积分
     */
    public void getUserMember(RequestBean bean, boolean showDiaLog) {
        // The tag string must stay equal to the case label in requestSuccess; if the two differ,
        // successful responses reach no callback.
        modelImpl.getDataFromHttp(serviceApi.getUserMember(JLRApplication.getToken(), bean.getParam()),
                this, "getUserMember", showDiaLog);
    }

}
