/*
 * Loads a coupon activity's details and applies for a dealer coupon, routing replies to a
 * CouponDetailsView. Both requests go through the shared model with this presenter and a tag.
 * Success is code 1, and each payload is cast to its bean type. For other codes, a failed
 * application gets its own callback, while every other tag falls back to the view's generic
 * loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.ApplyDealerCouponBean;
import com.capgemini.app.bean.DMSCouponDetailsBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.CouponDetailsView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class CouponDetailsPresenter extends MyBasePresenterImp {

    public CouponDetailsPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    ServiceApi serviceApi;

    @Override
    public void requestSuccess(ResponseData responseData, String fuctionName) {
        if (1 == responseData.getCode()) {
            switch (fuctionName) {
                case "queryDmsCouponActivityDetail":
                    ((CouponDetailsView) view).loadDataSuccess((DMSCouponDetailsBean) responseData.getObj());
                    break;
                case "applyDealerCoupon":
                    ((CouponDetailsView) view).applyDealerCouponResult((ApplyDealerCouponBean) responseData.getObj());

            }
        } else {
            switch (fuctionName) {
                // The message is passed as is here, so a null message stays null, whereas the
                // default branch turns it into the text "null".
                case "applyDealerCoupon":
                    ((CouponDetailsView) view).applyDealerCouponErrorResult(responseData.getMsg());
                    break;
                default:
                    view.loadDataError(responseData.getMsg() + "");
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable e, String fuctionName) {
        // Exceptions for the listed tags go to loadDataError, and
        // the base handler is not called.
        switch (fuctionName) {
            // A thrown error on the application goes to loadDataError, not to
            // applyDealerCouponErrorResult as a failed code does.
            case "queryDmsCouponActivityDetail":
            case "queryDmsCouponActivityPayWays":
            case "applyDealerCoupon":
                view.loadDataError(ExceptionUtil.getExceptionMsg(e));
                break;
        }
    }

    /**
     * Both requests send the token read from JLRApplication at the moment they are built.
     */
    public void queryDmsCouponActivityDetail(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.queryDmsCouponActivityDetail(JLRApplication.getToken(), requestBean.getParam()), this, "queryDmsCouponActivityDetail", isShowLoading);
    }

    public void applyDealerCoupon(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.applyDealerCoupon(JLRApplication.getToken(), requestBean.getParam()), this, "applyDealerCoupon", isShowLoading);
    }
}
