/*
 * Presenter for roadside help that sends seven requests. They cover one-key status, generating a
 * subject and submitting a contest, rescue order lookup, creating and cancelling an order, and
 * rights lookup. Each outcome is reported to a RoadHelpView. Each request method tags its call,
 * and both requestSuccess and requestError switch on that tag, so every request has its own
 * success and error callback. The exception is one-key status, whose errors go to the generic
 * loadDataError. A reply with a code other than 1 and a Throwable passed to requestError reach the
 * same error callback for a given tag.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.OrderInfoBean;
import com.capgemini.app.bean.RsaOrderBean;
import com.capgemini.app.bean.RsaRightsBean;
import com.capgemini.app.bean.SOSStatusBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.RoadHelpView;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubjectBean;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubmitConBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class RoadHelpPresenter extends MyBasePresenterImp {

    /**
     * Assigned in the constructor and used by all seven request methods.
     */
    ServiceApi serviceApi;

    public RoadHelpPresenter(IBaseView view) {
        super(view);
        this.modelImpl = new CommonModelImpl();
        this.serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        // Only code 1 is success. Any other code, for example 0, goes to the per-tag error switch
        // below.
        if (1 == responseData.getCode()) {
            switch (tag) {
                // Tags in this switch, in the error switch and in requestError must all match the
                // strings the request methods pass. A tag missing from a switch is silently
                // ignored there.
                case "oneKeyStatusNew":
                    ((RoadHelpView) view).loadDataSuccess((SOSStatusBean) responseData.getObj());
                    break;
                case "generateSubject":
                    ((RoadHelpView) view).generateSubjectSuccess((SubjectBean) responseData.getObj());
                    break;
                case "submitContest":
                    ((RoadHelpView) view).submitContestSuccess((SubmitConBean) responseData.getObj());
                    break;
                case "searchRescueOrderInfoNew":
                    ((RoadHelpView) view).searchRescueOrderInfoNewSuccess((OrderInfoBean) responseData.getObj());
                    break;
                case "createRsaOrder":
                    ((RoadHelpView) view).createRsaOrderSuccess((RsaOrderBean) responseData.getObj());
                    break;
                // Cancellation reports a plain BaseBean rather than a dedicated bean.
                case "cancelRsaOrder":
                    ((RoadHelpView) view).cancelRsaOrderSuccess((BaseBean) responseData.getObj());
                    break;
                case "searchRsaRights":
                    ((RoadHelpView) view).searchRsaRightsSuccess((RsaRightsBean) responseData.getObj());
                    break;
            }
        } else {
            switch (tag) {
                case "oneKeyStatusNew":
                    // Status failures use the generic loadDataError, not a RoadHelpView-specific
                    // callback, matching the success side, which uses loadDataSuccess.
                    view.loadDataError("" + responseData.getMsg());
                    break;
                case "generateSubject":
                    ((RoadHelpView) view).generateSubjectError("" + responseData.getMsg());
                    break;
                case "submitContest":
                    ((RoadHelpView) view).submitContestError("" + responseData.getMsg());
                    break;
                case "searchRescueOrderInfoNew":
                    ((RoadHelpView) view).searchRescueOrderInfoNewError("" + responseData.getMsg());
                    break;
                case "createRsaOrder":
                    ((RoadHelpView) view).createRsaOrderError("" + responseData.getMsg());
                    break;
                case "cancelRsaOrder":
                    ((RoadHelpView) view).cancelRsaOrderError("" + responseData.getMsg());
                    break;
                case "searchRsaRights":
                    ((RoadHelpView) view).searchRsaRightsError("" + responseData.getMsg());
                    break;
            }
        }
    }

    /**
     * Overrides the inherited error handling so each tag gets its own error callback, with text
     * from ExceptionUtil.getExceptionMsg. "" + makes a null message arrive as "null".
     */
    @Override
    public void requestError(Throwable e, String tag) {
        switch (tag) {
            case "oneKeyStatusNew":
                view.loadDataError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "generateSubject":
                ((RoadHelpView) view).generateSubjectError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "submitContest":
                ((RoadHelpView) view).submitContestError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "searchRescueOrderInfoNew":
                ((RoadHelpView) view).searchRescueOrderInfoNewError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "createRsaOrder":
                ((RoadHelpView) view).createRsaOrderError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "cancelRsaOrder":
                ((RoadHelpView) view).cancelRsaOrderError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "searchRsaRights":
                ((RoadHelpView) view).searchRsaRightsError("" + ExceptionUtil.getExceptionMsg(e));
                break;
        }
        // Runs after the switch for every tag, unknown ones included, so the progress indicator is
        // dismissed even when no callback fired. requestSuccess makes no such call.
        view.disimissProgress();
    }

    /**
     * The reply arrives under tag oneKeyStatusNew. A code 1 reply goes to loadDataSuccess, and
     * anything else goes to loadDataError.
     */
    public void oneKeyStatusNew(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.oneKeyStatusNew(JLRApplication.getToken(), requestBean.getParam()), this, "oneKeyStatusNew", hasLoadbar);
    }

    /**
     * The subject reply is cast to SubjectBean. generateSubject and submitContest report through
     * separate callbacks, so the view has to pair them itself.
     */
    public void generateSubject(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.generateSubject(JLRApplication.getToken(), requestBean.getParam()), this, "generateSubject", hasLoadbar);
    }

    public void submitContest(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.submitContest(JLRApplication.getToken(), requestBean.getParam()), this, "submitContest", hasLoadbar);
    }

    /**
     * The lookup reply is cast to OrderInfoBean, and its failures go to
     * searchRescueOrderInfoNewError.
     */
    public void searchRescueOrderInfoNew(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.searchRescueOrderInfoNew(JLRApplication.getToken(), requestBean.getParam()), this, "searchRescueOrderInfoNew", hasLoadbar);
    }

    /**
     * Creation and cancellation share the token-plus-parameter-map pattern, and their outcomes
     * reach separate success and error callbacks.
     */
    public void createRsaOrder(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.createRsaOrder(JLRApplication.getToken(), requestBean.getParam()), this, "createRsaOrder", hasLoadbar);
    }

    public void cancelRsaOrder(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.cancelRsaOrder(JLRApplication.getToken(), requestBean.getParam()), this, "cancelRsaOrder", hasLoadbar);
    }

    /**
     * The rights reply is cast to RsaRightsBean. Both server failures and thrown errors go to
     * searchRsaRightsError.
     */
    public void searchRsaRights(RequestBean requestBean, boolean hasLoadbar) {
        modelImpl.getDataFromHttp(serviceApi.searchRsaRights(JLRApplication.getToken(), requestBean.getParam()), this, "searchRsaRights", hasLoadbar);
    }
}
