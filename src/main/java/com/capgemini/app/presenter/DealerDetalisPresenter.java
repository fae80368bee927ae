/*
 * Sends five dealer requests through the shared model. Each request is tagged with a string equal
 * to its method name. The model reports back through requestSuccess or requestError with that tag,
 * and the switches route each result to the matching DealerDetalisView callback. The
 * coupon-activity search has its own error callback, used for both server failures and thrown
 * errors. Every other failure goes to the generic loadDataError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.DealerDetalisView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class DealerDetalisPresenter extends MyBasePresenterImp {
    /**
     * Retrofit service interface, obtained in the constructor; every request method below builds
     * its call from it.
     */
    ServiceApi serviceApi;

    public DealerDetalisPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        // A code of 1 counts as success; any other code is a server-side failure and takes the
        // else branch. A success whose tag has no case here is dropped without any callback.
        if (1 == responseData.getCode()) {
            switch (tag) {
                case "getDealerDetail":
                    ((DealerDetalisView) (view)).loadDataSuccess((MapListBean.DataBean) responseData.getObj());
                    break;
                case "setDealerStar":
                    ((DealerDetalisView) (view)).setDealerStarResult((String) responseData.getObj());
                    break;
                case "getCollectDealerInfo":
                    ((DealerDetalisView) (view)).collectDealerInfoResult((List) responseData.getObj());
                    break;
                case "removeBusinessCard":
                    ((DealerDetalisView) (view)).removeBusinessCardResult((String) responseData.getObj());
                    break;
                case "searchDmsCouponActivity":
                    ((DealerDetalisView) (view)).dmsCouponListResult((List) responseData.getObj());
                    break;
            }
        } else {
            switch (tag) {
                case "searchDmsCouponActivity":
                    ((DealerDetalisView) (view)).dmsCouponListErrorResult((String) responseData.getObj());
                    break;
                default:
                    // Prefixing with "" turns a null message into the text "null" instead of
                    // passing null to the view.
                    view.loadDataError("" + responseData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable e, String tag) {
        // The inherited handling runs first. The tag then decides which view callback receives the
        // ExceptionUtil error text.
        super.requestError(e, tag);
        switch (tag) {
            case "searchDmsCouponActivity":
                ((DealerDetalisView) (view)).dmsCouponListErrorResult(ExceptionUtil.getExceptionMsg(e));
                break;
            default:
                view.loadDataError("" + ExceptionUtil.getExceptionMsg(e));
                break;
        }
    }

    //获取经销商详情
    public void getDealerDetail(RequestBean bean, boolean isShowDialog) {
        // Sends the application token with the request parameters. The tag string must equal a
        // case label in requestSuccess and requestError, or the result falls to the default branch
        // or is not routed at all.
        modelImpl.getDataFromHttp(serviceApi.getDealerDetail(JLRApplication.getToken(), bean.getParam()), this, "getDealerDetail", isShowDialog);
    }

    //添加到名片夹
    public void setDealerStar(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.setDealerStar(JLRApplication.getToken(), bean.getParam()), this, "setDealerStar", isShowDialog);
    }

    //名片夹经销商列表
    public void getCollectDealerInfo(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.getCollectDealerInfo(JLRApplication.getToken(), bean.getParam()), this, "getCollectDealerInfo", isShowDialog);
    }

    //从名片夹移除经销商
    public void removeBusinessCard(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.removeBusinessCard(JLRApplication.getToken(), bean.getParam()), this, "removeBusinessCard", isShowDialog);
    }

    // 查询某个dms经销商下，优惠券活动详细信息
    public void searchDmsCouponActivity(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.searchDmsCouponActivity(JLRApplication.getToken(), bean.getParam()), this, "searchDmsCouponActivity", isShowDialog);
    }

}
