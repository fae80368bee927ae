/*
 * Sends the club screen's requests (the join check, the activity feed, topic likes and unlikes,
 * main topic info, and follow or unfollow) and routes each reply to a ClubView. Every request
 * method wraps a ServiceApi call and passes it to the shared model along with this presenter and a
 * tag string. The model later calls requestSuccess or requestError with that same tag, so each tag
 * must match a case in the switches below or its reply reaches no view callback. A reply counts as
 * successful only when its code is 1.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.ClubView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class ClubPresenter extends MyBasePresenterImp {

    /**
     * Creates the shared model and the Retrofit service; every request method dereferences both,
     * so they must be set before any request is made.
     */
    public ClubPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    ServiceApi serviceApi;

    @Override
    public void requestSuccess(ResponseData responseData, String fuctionName) {
        // Code 1 is the only success value, and any other code takes the error branch. On success
        // the obj payload is cast to the type each view callback takes, so a payload of another
        // type throws ClassCastException here.
        if (1 == responseData.getCode()) {
            switch (fuctionName) {
                case "validateJoinClub":
                    ((ClubView) view).loadDataSuccess((String) responseData.getObj());
                    break;
                // The feed arrives as a ClubListBean, but the failure paths call the same callback
                // with null, so getActivityListResult has to accept null.
                case "getNewActivityList":
                    ((ClubView) view).getActivityListResult((ClubListBean) responseData.getObj());
                    break;
                case "topicPraiseCreate":
                    ((ClubView) view).topicPraiseResult((TopicPraiseBean) responseData.getObj());
                    break;
                case "topicPraiseCancel":
                    ((ClubView) view).topicPraiseCancelResult((BaseBean) responseData.getObj());
                    break;
                case "mainTopicInfo":
                    ((ClubView) view).mainTopicInfoResult((TopInfoBean) responseData.getObj());
                    break;
                case "focusOrCancel":
                    ((ClubView) view).followResult((SocialFollowResultBean) responseData.getObj());
                    break;
            }
        } else {
            // A failed activity list passes null, as the network error path does.
            switch (fuctionName) {
                case "getNewActivityList":
                    ((ClubView) view).getActivityListResult(null);
                    break;
                case "validateJoinClub":
                    // Appending an empty string turns a null message into the text "null" instead
                    // of passing null to the view.
                    view.loadDataError(responseData.getMsg() + "");
                    break;
                case "topicPraiseCreate":
                    ((ClubView) view).topicPraiseError(responseData.getMsg() + "");
                    break;
                case "topicPraiseCancel":
                    ((ClubView) view).topicPraiseCancelbError(responseData.getMsg() + "");
                    break;
                case "mainTopicInfo":
                    ((ClubView) view).mainTopicInfoError(responseData.getMsg() + "");
                    break;
                case "focusOrCancel":
                    ((ClubView) view).followError(responseData.getMsg() + "");
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable e, String fuctionName) {
        // Only the join check's failure goes to loadDataError, whose dialog offers binding a car;
        // a failed feed ends the refresh as an empty reply does, and the follow request also gets
        // a view-specific error callback.
        if ("validateJoinClub".equals(fuctionName)) {
            super.requestError(e, fuctionName);
        } else {
            view.disimissProgress();
        }

        // This switch runs after the progress handling above. The praise and topic-info tags get
        // no view callback on a thrown error beyond that step.
        switch (fuctionName) {
            case "getNewActivityList":
                ((ClubView) view).getActivityListResult(null);
                break;
            case "focusOrCancel":
                ((ClubView) view).followError(ExceptionUtil.getExceptionMsg(e) + "");
                break;
        }
    }

    /**
     * The join check is the only request here sent without the login token, and its success
     * payload is read as a plain String.
     */
    public void getValidateJoinClub(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.validateJoinClub(requestBean.getParam()), this, "validateJoinClub", isShowLoading);
    }

    public void getNewActivityList(RequestBean requestBean, boolean isShowLoading) {
        // JLRApplication.getToken() is evaluated each time a request is built, so every call
        // carries the token held at that moment.
        modelImpl.getDataFromHttp(serviceApi.getNewActivityList(JLRApplication.getToken(), requestBean.getParam()), this, "getNewActivityList", isShowLoading);
    }


    public void topicPraiseCreate(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.topicPraiseCreate(JLRApplication.getToken(), requestBean.getParam()), this, "topicPraiseCreate", isShowLoading);
    }

    public void topicPraiseCancel(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.topicPraiseCancel(JLRApplication.getToken(), requestBean.getParam()), this, "topicPraiseCancel", isShowLoading);
    }

    public void mainTopicInfo(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.mainTopicInfo(JLRApplication.getToken(), requestBean.getParam()), this, "mainTopicInfo", isShowLoading);
    }

    public void focusOrCancel(RequestBean requestBean, boolean isShowLoading) {
        // The follow toggle's result comes back as a SocialFollowResultBean on code 1. Otherwise
        // it reaches followError, from either a failed code or a thrown error.
        modelImpl.getDataFromHttp(serviceApi.focusOrCancel(JLRApplication.getToken(), requestBean.getParam()), this, "focusOrCancel", isShowLoading);
    }
}
