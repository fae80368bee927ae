/*
 * Loads the dealer province list and hands it to an AreaSelectView. getDealerProvinces sends its
 * request tagged "getDealerProvinces". requestSuccess forwards the list on code 1, and any other
 * code reports the message through loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.AreaSelectView;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class AreaSelectPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public AreaSelectPresenter(IBaseView view) {
        super(view);

        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String type) {
        switch (responseData.getCode()) {
            case 1:
                switch (type) {
                    case "getDealerProvinces":
                        ((AreaSelectView) view).loadDataSuccess((List) responseData.getObj());
                        break;
                    default:
                        break;
                }
                break;
            default:
                view.loadDataError("" + responseData.getMsg());
                break;
        }
    }

    public void getDealerProvinces(RequestBean bean, boolean isShowProgress) {
        // Unlike most requests in these presenters, no token is sent with this call.
        modelImpl.getDataFromHttp(serviceApi.getDealerProvinces(bean.getParam()), this, "getDealerProvinces", isShowProgress);

    }

}
