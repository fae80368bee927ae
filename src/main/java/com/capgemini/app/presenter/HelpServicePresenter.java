/*
 * Generates a question set and submits its answers, each through the shared model with the
 * application token. Code-1 replies go to HelpServiceView as a SubjectBean for the questions or a
 * SubmitConBean for the submission. Failures of the generation request use the generic
 * loadDataError, while submission failures use submitContestError. The error handler replaces the
 * inherited one entirely and closes the progress indicator itself.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.HelpServiceView;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubjectBean;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubmitConBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class HelpServicePresenter  extends MyBasePresenterImp{
    ServiceApi serviceApi;
    public HelpServicePresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();

    }
    @Override
    public void requestSuccess(ResponseData responseData, String tag) {
        if (1 == responseData.getCode()) {
            switch (tag) {
                case "generateSubject":
                    ((HelpServiceView)(view)).loadDataSuccess((SubjectBean) responseData.getObj());
                    break;
                case "submitContest":
                    ((HelpServiceView)(view)).submitContestSuccess((SubmitConBean) responseData.getObj());
                    break;

            }
        } else {
            // Non-1 replies with a tag other than these two reach no callback.
            switch (tag) {
                case "generateSubject":
                    view.loadDataError("" + responseData.getMsg());
                    break;
                case "submitContest":
                    ((HelpServiceView)(view)).submitContestError(responseData.getMsg()+"");
                    break;

            }
        }
    }

    @Override
    public void requestError(Throwable e, String requestCode) {
        // super.requestError is not called, so only this switch and the dismissal below react to a
        // thrown error.
        switch (requestCode){
            case "generateSubject":
                view.loadDataError(ExceptionUtil.getExceptionMsg(e)+"");
                break;
            case "submitContest":
                ((HelpServiceView)(view)).submitContestError(ExceptionUtil.getExceptionMsg(e)+"");
                break;

        }
        // Runs after the switch for every tag, so the progress indicator is closed even when the
        // tag has no case above.
        view.disimissProgress();
    }
    //帮助服务里的生成答题
    public void generateSubject(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.generateSubject(JLRApplication.getToken(), bean.getParam()), this, "generateSubject", isShowDialog);
    }
    //帮助服务里答题提交
    public void submitContest(RequestBean bean, boolean isShowDialog) {
        modelImpl.getDataFromHttp(serviceApi.submitContest(JLRApplication.getToken(), bean.getParam()), this, "submitContest", isShowDialog);
    }

}
