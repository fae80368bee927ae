/*
 * Presenter that fetches the current booking and passes it to a CurrentBookingView.
 * getCurrentBooking tags its call "currentBooking". requestSuccess casts the obj of a code 1 reply
 * to CurrentBookingBean for loadDataSuccess, and any other code goes to loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CurrentBookingBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.CurrentBookingView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class PickupServicePresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;
    public PickupServicePresenter(IBaseView view) {
        super(view);
        this.modelImpl = new CommonModelImpl();
        this.serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        if (1 == responseData.getCode()) {
            switch (tag) {
                // A successful reply with any other tag matches no case and is ignored.
                case "currentBooking":
                    ((CurrentBookingView) view).loadDataSuccess((CurrentBookingBean) responseData.getObj());
                    break;
            }
        } else {
            view.loadDataError("" + responseData.getMsg());
        }
    }


    /**
     * The tag differs from the method name and must stay equal to the case label in
     * requestSuccess.
     */
    public void getCurrentBooking(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.getCurrentBooking(JLRApplication.getToken(),requestBean.getParam()), this, "currentBooking", hasLoadbar);
    }

}
