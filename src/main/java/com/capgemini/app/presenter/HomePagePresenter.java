/*
 * Drives a HomePageView through ten ServiceApi endpoints, from a user query and unread messages to
 * the home index, an activity list and a terms update. Each request method passes a ServiceApi
 * call, this presenter and a tag string to modelImpl.getDataFromHttp. requestSuccess and
 * requestError switch on the same tag to choose a HomePageView callback, so tags and case labels
 * must match exactly. The view passed to the constructor must implement HomePageView, since every
 * reply casts to it.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.ImJIhuoBean;
import com.capgemini.app.bean.ImLoginInfoBean;
import com.capgemini.app.bean.IndexBean;
import com.capgemini.app.bean.ReadMsgBean;
import com.capgemini.app.bean.ShowDialogBean;
import com.capgemini.app.bean.UserInfoBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.model.UploadFileModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.HomePageView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class HomePagePresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;
    UploadFileModelImpl uploadFileModel;

    public HomePagePresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
        uploadFileModel = new UploadFileModelImpl();
    }


    @Override
    public void requestSuccess(ResponseData responseData, String from) {
        // Code 1 is success, and the reply object is cast to the type that tag's callback takes.
        // For example, "indexHome" gives an IndexBean to indexResult. Any other code goes to the
        // failure switch.
        if (1 == responseData.getCode()) {
            switch (from) {
                case "userIdQuery":
                    ((HomePageView) view).loadDataSuccess((CarBean.CarBeanBig) responseData.getObj());
                    break;
                case "getRedisUserUnReadMsg":
                    ((HomePageView) view).redisUserUnReadMsgResult((ReadMsgBean) responseData.getObj());
                    break;
                case "personalList":
                    ((HomePageView) view).personalListResult((UserInfoBean) responseData.getObj());
                    break;
                case "getFwByAppType":
                    ((HomePageView) view).getFwByAppTypeResult((ShowDialogBean) responseData.getObj());
                    break;
                case "submitJPushRegistrationID":
                    ((HomePageView) view).submitJPushRegistrationIDResult((BaseBean) responseData.getObj());
                    break;
                case "customerUserLogin":
                    ((HomePageView) view).ImLoginInfoBeanReuslt((ImLoginInfoBean) responseData.getObj());
                    break;
                case "activeTransparencyWork":

                    ((HomePageView) view).activeTransparencyWorkResult((ImJIhuoBean) responseData.getObj());
                    break;
                case "indexHome":
                    ((HomePageView) view).indexResult((IndexBean) responseData.getObj());
                    break;
                case "activityList":
                    ((HomePageView) view).activityListResult((List) responseData.getObj());
                    break;
                case "updateUserTermsVersionById":
                    ((HomePageView) view).updateUserTermsVersionByIdResult((BaseBean) responseData.getObj());
                    break;
            }
        } else {
            // Failure messages get "" prefixed, which turns a null message into "null".
            switch (from) {
                case "userIdQuery":
                    ((HomePageView) view).loadDataError("" + responseData.getMsg());
                    break;
                case "getRedisUserUnReadMsg":
                    ((HomePageView) view).redisUserUnReadMsgError("" + responseData.getMsg());
                    break;
                case "personalList":
                    ((HomePageView) view).personalListError("" + responseData.getMsg());
                    break;
                case "getFwByAppType":
                    ((HomePageView) view).getFwByAppTypeError("" + responseData.getMsg());
                    break;
                case "customerUserLogin":
                    ((HomePageView) view).ImLoginInfoBeanReuslt("" + responseData.getMsg());
                    break;
                case "activeTransparencyWork":
                    ((HomePageView) view).activeTransparencyWorkFail((BaseBean) responseData.getObj());
                    break;
                case "indexHome":
                    ((HomePageView) view).indexError(""+responseData.getMsg());
                    break;
                // Activity-list failures reuse indexError, so the callback alone does not tell the
                // view which of the two home requests failed.
                case "activityList":
                    ((HomePageView) view).indexError(""+responseData.getMsg());
                    break;
                case "updateUserTermsVersionById":
                    ((HomePageView) view).updateUserTermsVersionByIdErrorResult(""+responseData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable e, String from) {
        // This override does not call super.requestError, so the inherited error handling does not
        // run here. Each tag maps the exception text from ExceptionUtil to the same callback that
        // its failure code uses.
        switch (from) {
            case "userIdQuery":
                ((HomePageView) view).loadDataError(ExceptionUtil.getExceptionMsg(e));
                break;
            case "getRedisUserUnReadMsg":
                ((HomePageView) view).redisUserUnReadMsgError(ExceptionUtil.getExceptionMsg(e));
                break;
            case "personalList":
                ((HomePageView) view).personalListError(ExceptionUtil.getExceptionMsg(e));
                break;
            case "getFwByAppType":
                ((HomePageView) view).getFwByAppTypeError(ExceptionUtil.getExceptionMsg(e));
                break;
            case "customerUserLogin":
                ((HomePageView) view).ImLoginInfoBeanReuslt("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "activeTransparencyWork":
                ((HomePageView) view).activeTransparencyWorkFail(null);
                break;
            case "indexHome":
                ((HomePageView) view).indexError(""+ExceptionUtil.getExceptionMsg(e));
                break;
            case "activityList":
                ((HomePageView) view).indexError(""+ExceptionUtil.getExceptionMsg(e));
                break;
            case "updateUserTermsVersionById":
                ((HomePageView) view).updateUserTermsVersionByIdErrorResult(""+ExceptionUtil.getExceptionMsg(e));
                break;
        }
    }

    public void userIdQuery(RequestBean requestBean, boolean isShowLoading) {
        // The token from JLRApplication comes first in the call. The "userIdQuery" tag sends the
        // reply to loadDataSuccess or loadDataError.
        modelImpl.getDataFromHttp(serviceApi.userIdQuery(JLRApplication.getToken(), requestBean.getParam()), this,
                "userIdQuery", isShowLoading);
    }

    /**
     * 根据用户id获取未读消息列表
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void getRedisUserUnReadMsg(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.getRedisUserUnReadMsg(JLRApplication.getToken(), requestBean.getParam()), this,
                "getRedisUserUnReadMsg", isShowLoading);
    }

    /**
     * 获取用户信息接口
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void personalList(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.personalList(JLRApplication.getToken(), requestBean.getParam()), this,
                "personalList", isShowLoading);
    }

    /**
     * 获取首页弹窗
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void getFwByAppType(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.getFwByAppType(JLRApplication.getToken(), requestBean.getParam()), this,
                "getFwByAppType", isShowLoading);
    }

    /**
     * 保存极光回调id
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void submitJPushRegistrationID(RequestBean requestBean, boolean isShowLoading) {
        // This tag has a case only in the success switch. A non-1 code or a thrown error for it
        // reaches no view callback.
        modelImpl.getDataFromHttp(serviceApi.submitJPushRegistrationID(JLRApplication.getToken(), requestBean.getParam()), this,
                "submitJPushRegistrationID", isShowLoading);
    }

    /**
     * 获取IM信息
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void customerUserLogin(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.customerUserLogin(JLRApplication.getToken(), requestBean.getParam()), this,
                "customerUserLogin", isShowLoading);
    }

    /**
     * 孔雀线索激活
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void activeTransparencyWork(RequestBean requestBean, boolean isShowLoading) {
        // The tag "activeTransparencyWork" routes results to activeTransparencyWorkResult with an
        // ImJIhuoBean, or to activeTransparencyWorkFail.
        modelImpl.getDataFromHttp(serviceApi.activeTransparencyWork(JLRApplication.getToken(), requestBean.getParam()), this,
                "activeTransparencyWork", isShowLoading);
    }

    /**
     * 首页
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void indexHome(RequestBean requestBean, boolean isShowLoading) {
        // Token first and params second, like the other home calls. The reply reaches indexResult
        // or indexError.
        modelImpl.getDataFromHttp(serviceApi.indexHome(JLRApplication.getToken(), requestBean.getParam()), this,
                "indexHome", isShowLoading);
    }

    /**
     * 首页下面更多动态接口
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void activityList(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.activityList(JLRApplication.getToken(), requestBean.getParam()), this,
                "activityList", isShowLoading);
    }

    /**
     * 提交协议
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void updateUserTermsVersionById(RequestBean requestBean, boolean isShowLoading) {
        // On code 1 the reply reaches updateUserTermsVersionByIdResult. Otherwise
        // updateUserTermsVersionByIdErrorResult gets the message or the exception text.
        modelImpl.getDataFromHttp(serviceApi.updateUserTermsVersionById(JLRApplication.getToken(), requestBean.getParam()), this,
                "updateUserTermsVersionById", isShowLoading);
    }

}
