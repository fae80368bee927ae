/*
 * Fetches a vehicle's latest eVHC valuation, its pictures and its detailed item list, each through
 * the shared model with the application token. Replies come back to requestSuccess keyed by tag.
 * Code 1 routes each payload to its own EvhcCheckView callback, and any other code sends the
 * server message to loadDataError. Thrown request errors are not overridden here and go to the
 * inherited handling.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.ImageListVo;
import com.capgemini.app.bean.RepairDetailBean;
import com.capgemini.app.bean.ValuationDetailBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.EvhcCheckView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class EvhcCheckPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public EvhcCheckPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        if (1 == responseData.getCode()) {
            switch (tag) {
                // Each case casts the payload to the bean its callback takes: ImageListVo for
                // pictures, RepairDetailBean for details and ValuationDetailBean for the last
                // valuation.
                case "fetchValuationPic":
                    ((EvhcCheckView) (view)).fetchValuationPicResult((ImageListVo) responseData.getObj());
                    break;
                case "getValuationDetailFilter":
                    ((EvhcCheckView) (view)).fetchValuationDetailResult((RepairDetailBean) responseData.getObj());
                    break;
                case "queryLastValuation":
                    ((EvhcCheckView) (view)).loadDataSuccess((ValuationDetailBean) responseData.getObj());
                    break;
            }
        } else {
            view.loadDataError("" + responseData.getMsg());
        }
    }

    //EVHC检查结果
    public void queryLastValuation(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.queryLastValuation(JLRApplication.getToken(), bean.getParam()), this, "queryLastValuation", isShowDialog);
    }

    //获取eVHC结果图片
    public void fetchValuationPic(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.fetchValuationPic(JLRApplication.getToken(), bean.getParam()), this, "fetchValuationPic", isShowDialog);
    }

    //获取EVHC检测明细
    public void fetchValuationDetail(RequestBean bean, boolean isShowDialog) {
        // The method name and the tag differ. The tag is "getValuationDetailFilter", matching the
        // service call and the case label in requestSuccess, so renaming one requires renaming the
        // other.
        modelImpl.getDataFromHttp(serviceApi.getValuationDetailFilter(JLRApplication.getToken(), bean.getParam()), this, "getValuationDetailFilter", isShowDialog);
    }
}
