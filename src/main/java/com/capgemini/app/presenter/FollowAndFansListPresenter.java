/*
 * Loads the follow list and the fan list and toggles following, all through the shared model with
 * the application token. Both lists share one success path and one failure path on the view. The
 * toggle has its own followResult and followError callbacks. Thrown errors first run the inherited
 * handling and then, only for the toggle, also reach followError.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.FollowAndFansListView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class FollowAndFansListPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public FollowAndFansListPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        if (1 == responseData.getCode()) {
            switch (tag) {
                case "focusOrCancel":
                    ((FollowAndFansListView) (view)).followResult((SocialFollowResultBean) responseData.getObj());
                    break;
                // Through the fall-through, both list tags deliver the payload as a raw List to
                // loadDataSuccess, so the callback itself does not say which list arrived.
                case "focusList":
                case "fansList":
                    ((FollowAndFansListView) (view)).loadDataSuccess((List) responseData.getObj());
                    break;
            }
        } else {
            // Failures whose tag matches none of these three cases reach no view callback.
            switch (tag) {
                case "focusOrCancel":
                    ((FollowAndFansListView) (view)).followError("" + responseData.getMsg());
                    break;
                case "focusList":
                case "fansList":
                    view.loadDataError("" + responseData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable e, String tag) {
        super.requestError(e, tag);
        // List requests that throw get only what super.requestError does. The toggle also gets the
        // ExceptionUtil message, with a null message turned into the text "null".
        switch (tag){
            case "focusOrCancel":
                ((FollowAndFansListView) (view)).followError("" + ExceptionUtil.getExceptionMsg(e));
                break;
        }
    }

    //关注列表
    public void focusList(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.focusList(JLRApplication.getToken(), bean.getParam()), this, "focusList", isShowDialog);
    }

    //粉丝列表
    public void fansList(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.fansList(JLRApplication.getToken(), bean.getParam()), this, "fansList", isShowDialog);
    }

    //关注或取消关注
    public void focusOrCancel(RequestBean bean, boolean isShowDialog){
        modelImpl.getDataFromHttp(serviceApi.focusOrCancel(JLRApplication.getToken(), bean.getParam()), this, "focusOrCancel", isShowDialog);
    }

}
