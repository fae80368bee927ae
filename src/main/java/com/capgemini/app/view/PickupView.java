/*
 * Extends IBaseView with ServiceBookBean as its type argument and adds one result callback per
 * request, each taking the bean that request yields.
 */
package com.capgemini.app.view;

import cn.com.obnoro.service_booking.biz.bean.PickupData;

import com.capgemini.app.api.FeeDetails;
import com.capgemini.app.api.SubmitAppointmentResult;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.PickCouponBean;
import com.capgemini.app.bean.ServiceBookBean;
import com.capgemini.app.bean.UserTermsH5ByType;
import com.tortavo.base.view.IBaseView;

/**
 * 取送车
 */

public interface PickupView extends IBaseView<ServiceBookBean> {
    void getuserIdQuery(CarBean.CarBeanBig carBeanBig);

    void preparePickDataResult(PickupData pickupData);

    void submitAppointmentResult(SubmitAppointmentResult submitAppointmentResult);

    void bookingDetailResult(ServiceBookBean serviceBookBean);

    /**
     * The first and second user-terms callbacks take the same UserTermsH5ByType type, so an
     * implementer tells the two results apart only by which method is invoked.
     */
    void getUserTermsH5ByTypeResult(UserTermsH5ByType userTermsH5ByType);
    void getUserTermsH5ByTypeSecondResult(UserTermsH5ByType userTermsH5ByType);

    void estimateFeesResult(FeeDetails feeDetails);

    void searchPickCouponResult(PickCouponBean pickCouponBean);
}
