/*
 * Fetches the user's cars with the token and passes the result to a CarListView. userIdQuery is
 * tagged "userIdQuery". requestSuccess casts a code-1 reply to CarBean.CarBeanBig for
 * loadDataSuccess, and any other code goes to loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.CarListView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class CarListPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public CarListPresenter(IBaseView view) {
        super(view);

        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String type) {
        switch (responseData.getCode()) {
            case 1:
                switch (type) {
                    case "userIdQuery":
                        ((CarListView) view).loadDataSuccess((CarBean.CarBeanBig) responseData.getObj());
                        break;

                    default:
                        break;
                }
                break;
            default:
                // The "" prefix turns a null message into the text "null".
                view.loadDataError("" + responseData.getMsg());

                break;
        }
    }

    public void userIdQuery(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.userIdQuery(JLRApplication.getToken(), bean.getParam()), this, "userIdQuery", isShowProgress);

    }

}
