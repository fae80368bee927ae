/*
 * Supplies the car-care tab with original-factory maintenance status, personal-center details and
 * the service phone number, each delivered to a LoveCarFragmentView. Request methods hand
 * getDataFromHttp a tag that requestSuccess and requestError switch on. personalList uses the tag
 * "personalDetailsList", so its callbacks are keyed by that name rather than by the method's own
 * name. Unlike the sibling presenters, requestSuccess does not inspect the response code, so every
 * response for a known tag is passed to the result callback as it is.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CarAdminRightPhoneBean;
import com.capgemini.app.bean.UserInfoBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.LoveCarFragmentView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

/**
 * 提供页面数据
 */
public class LoveCarFragmentPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public LoveCarFragmentPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData o, String method) {
        // Each case casts obj directly to the type its callback expects; a payload of another type
        // throws ClassCastException.
        switch (method) {
            case "checkShowOrginal"://原厂上保养信息判断数据完整性以及是否显示原厂上保养
                ((LoveCarFragmentView) view).checkShowOrginalResult((String) o.getObj());
                break;
            case "personalDetailsList"://个人中心
                ((LoveCarFragmentView) view).personalDetailsListResult((UserInfoBean) o.getObj());
                break;
            case "queryServicePhone"://查询服务电话
                ((LoveCarFragmentView) view).queryServicePhoneResult((CarAdminRightPhoneBean) o.getObj());
                break;
        }
    }

    @Override
    public void requestError(Throwable ex, String method) {
        // Only the maintenance check and personal-center calls have error callbacks, and they
        // receive the tag string rather than the exception; this override does not call
        // super.requestError.
        switch (method) {
            case "checkShowOrginal"://原厂上保养信息判断数据完整性以及是否显示原厂上保养
                ((LoveCarFragmentView) view).checkShowOrginalResultError(method);
                break;
            case "personalDetailsList"://个人中心
                ((LoveCarFragmentView) view).personalDetailslListError(method);
                break;
        }
    }

    /**
     * 原厂上保养信息判断数据完整性以及是否显示原厂上保养
     */
    public void checkShowOrginal(RequestBean bean, boolean showDiaLog) {
        // Sends the literal "application/json" as the first argument, where the other calls send
        // the token.
        modelImpl.getDataFromHttp(serviceApi.checkShowOrginal("application/json", bean.getParam()),
                this, "checkShowOrginal", showDiaLog);
    }

    /**
     * 查询服务电话
     */
    public void queryServicePhone(RequestBean bean, boolean showDiaLog) {
        modelImpl.getDataFromHttp(serviceApi.queryServicePhone(JLRApplication.getToken(), bean.getParam()),
                this, "queryServicePhone", showDiaLog);
    }

    /**
     * 个人中心
     */
    public void personalList(RequestBean bean, boolean showDiaLog) {
        // The tag "personalDetailsList" differs from this method's name and must match the case
        // labels in both requestSuccess and requestError.
        modelImpl.getDataFromHttp(serviceApi.personalList(JLRApplication.getToken(), bean.getParam()),
                this, "personalDetailsList", showDiaLog);
    }

    /**
     * 设置默认车辆
     */
    public void setDeafultUserCar(RequestBean bean, boolean showDiaLog) {
        modelImpl.getDataFromHttp(serviceApi.setDeafultUserCar(JLRApplication.getToken(), bean.getParam()),
                this, "setDeafultUserCar", showDiaLog);
    }
}
