/*
 * Extends IBaseView with ServiceBookBean as its type argument and adds four result callbacks.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CouponBean;
import com.capgemini.app.bean.CouponUserListBean;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.bean.ServiceBean;
import com.capgemini.app.bean.ServiceBookBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 车辆检查
 */

public interface VehicleServerView extends IBaseView<ServiceBookBean> {
    void submitResult(ServiceBean serviceBean);

    /**
     * The coupon list arrives as one CouponBean wrapper, whereas the user's own coupons arrive as
     * a plain list.
     */
    void getCouponListResult(CouponBean couponBean);

    void getMyInfoResult(MyInfoBean myInfoBean);

    void getMyCouponListResult(List<CouponUserListBean> couponUserListBeans);
}
