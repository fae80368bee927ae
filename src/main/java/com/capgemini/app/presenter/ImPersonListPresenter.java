/*
 * Loads a transparent-workshop group list, sends praise for an SA, and sends an @ message to an IM
 * user, reporting each outcome to an ImPersonListView. Each request method tags its
 * getDataFromHttp call with its own name, and requestSuccess switches on that tag. Changing a tag
 * without changing its case label leaves that result unhandled. Code 1 counts as success and
 * anything else as failure.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.ImPersonListView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 提供页面数据
 */
public class ImPersonListPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public ImPersonListPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl=new CommonModelImpl();
        serviceApi= RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData o, String method) {

        if (1 == o.getCode()) {
            switch (method) {
                case "getTransparencyWorkGroup":
                    ((ImPersonListView) view).loadDataSuccess((List) o.getObj());
                    break;
                case "praiseForSA":
                    ((ImPersonListView) view).praiseForSAResult(o.getMsg());
                    break;
                case "atImUserMsg":
                    ((ImPersonListView) view).atImUserMsgResult(o.getMsg());
                    break;
            }

        } else {
            switch (method) {
                case "getTransparencyWorkGroup":
                    view.loadDataError(o.getMsg() + "");
                    break;
                case "praiseForSA":
                    ((ImPersonListView) view).praiseForSAFail(o.getMsg());
                    break;
                case "atImUserMsg":
                    ((ImPersonListView) view).atImUserMsgFail(o.getMsg());
                    break;
            }
        }
    }

    /**
     * 获取透明车间群组
     */
    public void getTransparencyWorkGroup(RequestBean bean, boolean showDiaLog) {
        // Every request sends the current token plus the bean's parameters; showDiaLog is
        // forwarded unchanged.
        modelImpl.getDataFromHttp(serviceApi.getTransparencyWorkGroup(JLRApplication.getToken(),bean.getParam()),
                this, "getTransparencyWorkGroup", showDiaLog);
    }
    /**
     * 为SA点赞
     */
    public void praiseForSA(RequestBean bean, boolean showDiaLog) {
        modelImpl.getDataFromHttp(serviceApi.praiseForSA(JLRApplication.getToken(),bean.getParam()),
                this, "praiseForSA", showDiaLog);
    }
    /**
     * @IM用户消息
     */
    public void atImUserMsg(RequestBean bean, boolean showDiaLog) {
        modelImpl.getDataFromHttp(serviceApi.atImUserMsg(JLRApplication.getToken(),bean.getParam()),
                this, "atImUserMsg", showDiaLog);
    }
}
