/*
 * Backs the vehicle service booking screen. It loads the booking page, submits a booking, and
 * fetches the user's profile, the user's coupons and the store's coupons, each through modelImpl
 * under a request name. requestSuccess casts a code-1 payload to the type each VehicleServerView
 * method expects, and any other code goes to loadDataError. Thrown errors use the inherited
 * requestError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CouponBean;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.bean.ServiceBean;
import com.capgemini.app.bean.ServiceBookBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.VehicleServerView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class VehicleServerPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public VehicleServerPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    /**
     * 请求成功回调
     *
     * @param data
     * @param requestName
     */
    @Override
    public void requestSuccess(ResponseData data, String requestName) {
        // Code 1 alone counts as success; the switch then picks the view method by request name.
        if (1 == data.getCode()) {
            switch (requestName) {
                case "bookingDetailPage":
                    ((VehicleServerView) view).loadDataSuccess((ServiceBookBean) data.getObj());
                    break;
                case "submit":
                    ((VehicleServerView) view).submitResult((ServiceBean) data.getObj());
                    break;
                case "getMyInfoData":
                    ((VehicleServerView) view).getMyInfoResult((MyInfoBean) data.getObj());
                    break;
                case "getMyCouponList":
                    ((VehicleServerView) view).getMyCouponListResult((List) data.getObj());
                    // The user's coupons arrive as a raw List, while the store coupons below
                    // arrive as one CouponBean.
                    break;
                case "getCouponList":
                    ((VehicleServerView) view).getCouponListResult((CouponBean) data.getObj());
                    break;
            }
        } else {
            // All five requests share this failure path, so this call alone does not tell the view
            // which request failed.
            view.loadDataError("" + data.getMsg());
        }
    }

    //查询预约保养等
    public void bookingDetailPage(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.bookingDetailPage(JLRApplication.getToken(), bean.getParam()), this, "bookingDetailPage", isNeedProgress);
    }

    //提交预约信息
    public void submit(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.submit(JLRApplication.getToken(), bean.getParam()), this, "submit", isNeedProgress);
    }

    //获取我的信息
    public void getMyInfoData(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.getMyInfoData(JLRApplication.getToken(), bean.getParam()), this, "getMyInfoData", isNeedProgress);
    }

    //获取我的优惠券
    public void getUserCouponList(RequestBean bean, boolean isNeedProgress) {
        // The result is tagged "getMyCouponList", not the method name, and requestSuccess matches
        // on that tag; renaming either side alone breaks the link.
        modelImpl.getDataFromHttp(serviceApi.getUserCouponList(JLRApplication.getToken(), bean.getParam()), this, "getMyCouponList", isNeedProgress);
    }

    //获取4s店优惠券
    public void getCouponList(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.getCouponList(JLRApplication.getToken(), bean.getParam()), this, "getCouponList", isNeedProgress);
    }
}
