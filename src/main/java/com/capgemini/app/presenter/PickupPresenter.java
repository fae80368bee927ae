/*
 * Presenter for the pickup booking screen. It sends eight kinds of request through the shared
 * model and hands each decoded reply to a typed callback on a PickupView. Most requests carry the
 * application token plus either a RequestBean's parameter map or a typed body such as Course or
 * AppointmentData. The two terms requests instead send a fixed content type string and build their
 * own parameters. requestSuccess switches on the tag each request attached, while every failure
 * code goes to the generic loadDataError whatever the tag.
 */
package com.capgemini.app.presenter;

import cn.com.obnoro.service_booking.biz.bean.PickupData;

import com.capgemini.app.api.AppointmentData;
import com.capgemini.app.api.Course;
import com.capgemini.app.api.FeeDetails;
import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.api.SubmitAppointmentResult;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.PickCouponBean;
import com.capgemini.app.bean.ServiceBookBean;
import com.capgemini.app.bean.UserTermsH5ByType;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.PickupView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class PickupPresenter extends MyBasePresenterImp {

    /**
     * Assigned in the constructor and shared by all request methods to build their calls.
     */
    ServiceApi serviceApi;

    public PickupPresenter(IBaseView view) {
        super(view);
        // The model must exist before any request method is called, because each one delegates to
        // getDataFromHttp.
        this.modelImpl = new CommonModelImpl();
        this.serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        // Code 1 is success. Any other code skips both the null check and the switch.
        if (1 == responseData.getCode()) {
            // A successful reply with a null obj reaches no callback, so the view gets neither a
            // result nor an error for it.
            if (responseData.getObj() == null) return;
            switch (tag) {
                // This case returns instead of breaking. Nothing follows the switch, so the effect
                // is the same.
                case "userIdQuery":
                    ((PickupView) view).getuserIdQuery((CarBean.CarBeanBig) responseData.getObj());
                    return;
                case "preparePickData":
                    ((PickupView) view).preparePickDataResult((PickupData) responseData.getObj());
                    break;
                case "bookingDetailPage":
                    ((PickupView) view).bookingDetailResult((ServiceBookBean) responseData.getObj());
                    break;
                case "estimateFees":
                    ((PickupView) view).estimateFeesResult((FeeDetails) responseData.getObj());
                    break;
                case "submitAppointment":
                    ((PickupView) view).submitAppointmentResult((SubmitAppointmentResult) responseData.getObj());
                    break;
                case "searchPickCouponByVinNo":
                    ((PickupView) view).searchPickCouponResult((PickCouponBean) responseData.getObj());
                    break;
                case "getUserTermsH5ByType":
                    ((PickupView) view).getUserTermsH5ByTypeResult((UserTermsH5ByType) responseData.getObj());
                    break;
                // Both terms tags decode to UserTermsH5ByType but go to separate callbacks, which
                // lets the view tell the two replies apart.
                case "getUserTermsH5ByTypeSecond":
                    ((PickupView) view).getUserTermsH5ByTypeSecondResult((UserTermsH5ByType) responseData.getObj());
                    break;
            }
        } else {
            // Failures are not split by tag. "" + makes a null message arrive as the text "null".
            view.loadDataError("" + responseData.getMsg());
        }
    }

    public void bookingDetailPage(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.bookingDetailPage(JLRApplication.getToken(), requestBean.getParam()), this, "bookingDetailPage", hasLoadbar);
    }

    public void preparePickData(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.preparePickData(JLRApplication.getToken(), requestBean.getParam()), this, "preparePickData", hasLoadbar);
    }

    /**
     * Sends the Course object itself as the request body rather than a parameter map.
     */
    public void estimateFees(Course course, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.estimateFees(JLRApplication.getToken(), course), this, "estimateFees", hasLoadbar);
    }

    /**
     * Like estimateFees, this sends a typed object as the body, and the reply is cast to
     * SubmitAppointmentResult.
     */
    public void submitAppointment(AppointmentData appointmentData, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.submitAppointment(JLRApplication.getToken(), appointmentData), this, "submitAppointment", hasLoadbar);
    }

    public void searchPickCouponByVinNo(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.searchPickCouponByVinNo(JLRApplication.getToken(), requestBean.getParam()), this, "searchPickCouponByVinNo", hasLoadbar);
    }

    /**
     * Builds its own parameters: termsType UserTerms005 and appType APP01. The first service
     * argument is a content type string, not the token the other calls pass.
     */
    public void getUserTermsH5ByType(boolean hasLoadbar) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("termsType", "UserTerms005");
        requestBean.addParams("appType", "APP01");
        modelImpl.getDataFromHttp(serviceApi.getUserTermsH5ByType("application/json", requestBean.getParam()), this, "getUserTermsH5ByType", hasLoadbar);
    }

    /**
     * Same as getUserTermsH5ByType except for termsType UserTerms006 and the tag, which routes the
     * reply to the second terms callback.
     */
    public void getUserTermsH5ByTypeSecond(boolean hasLoadbar) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("termsType", "UserTerms006");
        requestBean.addParams("appType", "APP01");
        modelImpl.getDataFromHttp(serviceApi.getUserTermsH5ByType("application/json", requestBean.getParam()), this, "getUserTermsH5ByTypeSecond", hasLoadbar);
    }

    /**
     * The reply is cast to CarBean.CarBeanBig and passed to getuserIdQuery.
     */
    public void userIdQuery(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.userIdQuery(JLRApplication.getToken(), requestBean.getParam()), this, "userIdQuery", hasLoadbar);
    }

}
