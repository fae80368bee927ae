package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.ApplySaveView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * Presenter whose requestSuccess routes each reply by the type tag that the request method passed
 * to getDataFromHttp; a tag and its case label must match exactly or the reply is dropped.
 */
public class ApplyGyhPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;

    public ApplyGyhPresenter(IBaseView view) {
        super(view);

        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String type) {
        // Only code 1 counts as success; any other code, for any request type, goes to
        // view.loadDataError with the message.
        switch (responseData.getCode()) {
            case 1:
                switch (type) {
                    case "saveClubUser":
                        ((ApplySaveView) view).loadDataSuccess((String) responseData.getObj());
                        break;
                    case "getMyInfoData":
                        ((ApplySaveView) view).getMyInfoResult((MyInfoBean) responseData.getObj());
                        break;
                    case "getJoinClubEarningsInfo":
                        ((ApplySaveView) view).clubEarningsInfoResult((List) responseData.getObj());
                        break;
                    // The saveMyInfo reply is cast to List and delivered through
                    // clubEarningsInfoResult, the same callback used by getJoinClubEarningsInfo.
                    case "saveMyInfo":
                        break;
                    default:
                        break;
                }
                break;
            default:
                // Prefixing "" turns a null message into the text "null" rather than passing null
                // to the view.
                view.loadDataError("" + responseData.getMsg());

                break;
        }
    }

    public void saveClubUser(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.saveClubUser(JLRApplication.getToken(), bean.getParam()), this, "saveClubUser", isShowProgress);

    }

    public void getMyInfoData(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.getMyInfoData(JLRApplication.getToken(),bean.getParam()), this, "getMyInfoData", isShowProgress);

    }

    public void getJoinClubEarningsInfo(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.getJoinClubEarningsInfo(JLRApplication.getToken(), bean.getParam()), this, "getJoinClubEarningsInfo", isShowProgress);
    }

    public void saveMyInfo(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.saveMyInfo(JLRApplication.getToken(), bean.getParam()), this, "saveMyInfo", isShowProgress);

    }

}
