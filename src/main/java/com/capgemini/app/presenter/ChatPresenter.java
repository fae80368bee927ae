/*
 * Backs a chat screen: loading order history, saving a business card, confirming extra repair
 * items and pushing a message to a chat user, each as a token-bearing request through modelImpl.
 * Two methods use tags that differ from their names: collectBusinessCard uses "userIdQuery" and
 * confirmRepairOrder uses "confirmOrder", and both callbacks dispatch on those tags. Code 1 goes
 * to a success method on the ChatView and other codes to a failure method. Thrown failures go to
 * the failure methods, and then the progress indicator is closed.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.ImWorkshopBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.ChatView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class ChatPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public ChatPresenter(IBaseView view) {
        super(view);

        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String type) {
        switch (responseData.getCode()) {
            case 1:
                switch (type) {
                    case "getOrderHistoryForIm":
                        ((ChatView) view).loadDataSuccess((ImWorkshopBean) responseData.getObj());
                        break;
                    case "userIdQuery": //收藏名片
                        ((ChatView) view).collectBusinessCardResult(responseData.getMsg());
                        break;
                    case "confirmOrder": //确认增项
                        ((ChatView) view).confirmIncrementResult(responseData.getMsg());
                        break;
                    default:
                        break;
                }
                break;
            default:
                // For failure codes, tags not listed here, including getOrderHistoryForIm and
                // pushImUserJpushMsg, reach no view method.
                switch (type) {
                    case "getOrderHistory":
                        view.loadDataError("" + responseData.getMsg());
                        break;
                    case "userIdQuery": //收藏名片
                        ((ChatView) view).collectBusinessCardResultFail(responseData.getMsg());
                        break;
                    case "confirmOrder": //确认增项
                        ((ChatView) view).confirmIncrementResultFail(responseData.getMsg());
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void requestError(Throwable t, String type) {
        // This override never calls super.requestError; tags other than the three listed only get
        // the progress indicator closed.
        switch (type) {

            case "userIdQuery": //收藏名片
                ((ChatView) view).collectBusinessCardResultFail("" + ExceptionUtil.getExceptionMsg(t));
                break;

            case "getOrderHistory":
                view.loadDataError("" + ExceptionUtil.getExceptionMsg(t));
                break;
            case "confirmOrder":
                ((ChatView) view).confirmIncrementResultFail("" + ExceptionUtil.getExceptionMsg(t));
                break;

        }
        // Runs after the switch for every tag, so the indicator closes on any thrown failure.
        view.disimissProgress();

    }

    public void getOrderHistoryForIm(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.getOrderHistoryForIm(JLRApplication.getToken(), bean.getParam()), this, "getOrderHistoryForIm", isShowProgress);
    }

    /**
     * 名片收藏
     */
    public void collectBusinessCard(RequestBean bean, boolean isShowProgress) {
        // Tagged "userIdQuery", so the callbacks route this card save to collectBusinessCardResult
        // or collectBusinessCardResultFail.
        modelImpl.getDataFromHttp(serviceApi.collectBusinessCard(JLRApplication.getToken(), bean.getParam()), this, "userIdQuery", isShowProgress);
    }

    /**
     * 确认维修增项
     */
    public void confirmRepairOrder(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.confirmIncrement(JLRApplication.getToken(), bean.getParam()), this, "confirmOrder", isShowProgress);
    }

    /**
     * 向IM用户推送消息
     */
    public void pushImUserJpushMsg(RequestBean bean, boolean isShowProgress) {
        // Tagged "pushImUserJpushMsg", which neither callback lists, so no response produces a
        // view call beyond closing the progress indicator on a thrown failure.
        modelImpl.getDataFromHttp(serviceApi.pushImUserJpushMsg(JLRApplication.getToken(), bean.getParam()), this, "pushImUserJpushMsg", isShowProgress);
    }

}
