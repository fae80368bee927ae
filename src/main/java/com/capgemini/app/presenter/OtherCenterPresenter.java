/*
 * Presenter for another user's profile page. It loads their follow data and topics, follows or
 * unfollows them, likes or unlikes topics and loads topic detail. Each request method sends a
 * token-bearing call through the shared model with a string tag. requestSuccess splits on code 1
 * and then, within each branch, on that tag to pick a success or error callback. Like and unlike
 * results also hand the view the parameters the request was sent with. Failures reported through
 * requestError add a follow-specific error on top of the base handling.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.FollowAndFansBean;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.OtherCenterView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class OtherCenterPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public OtherCenterPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData data, String tag) {
        // Code 1 is success; the tag strings in both switches must match those the request methods
        // below pass, or the response is ignored by the default branch.
        if(1==data.getCode()){
            switch (tag){
                case "userFocus":
                    ((OtherCenterView)view).loadDataSuccess((FollowAndFansBean) data.getObj());
                    break;
                case "focusOrCancel":
                    ((OtherCenterView)view).followResult((SocialFollowResultBean) data.getObj());
                    break;

                case "queryMyBbsTopicInfo":
                    ((OtherCenterView)view).getTopicByUserIdResult((ClubListBean) data.getObj());
                    break;

                // getRequestParams gives the view the parameters this like or unlike was sent
                // with, alongside the result, e.g. to find which topic in a list it applies to.
                case "topicPraiseCancel":
                    ((OtherCenterView)view).topicPraiseCancelResult((BaseBean) data.getObj(),data.getRequestParams());
                    break;
                case "topicPraiseCreate":
                    ((OtherCenterView)view).topicPraiseResult((TopicPraiseBean) data.getObj(),data.getRequestParams());
                    break;
                case "mainTopicInfo":
                    ((OtherCenterView)view).mainTopicInfoResult((TopInfoBean) data.getObj());
                    break;

                default:
                    break;
            }
        }else {
            // Only userFocus falls back to the generic loadDataError; every other listed tag has
            // its own error callback carrying the server message.
            switch (tag){
                case "userFocus":
                    view.loadDataError(""+data.getMsg());
                    break;
                case "focusOrCancel":
                    ((OtherCenterView)view).followError(""+data.getMsg());
                    break;
                case "queryMyBbsTopicInfo":
                    ((OtherCenterView)view).getTopicByUserIdError(""+data.getMsg());
                    break;

                case "topicPraiseCancel":
                    ((OtherCenterView)view).topicPraiseCancelbError(""+data.getMsg());
                    break;
                case "topicPraiseCreate":
                    ((OtherCenterView)view).topicPraiseError(""+data.getMsg());
                    break;
                case "mainTopicInfo":
                    ((OtherCenterView)view).mainTopicInfoError(""+data.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable throwable, String tag) {
        // Base handling runs first for every tag. Then only focusOrCancel also gets followError,
        // with a message that ExceptionUtil derives from the throwable. The switch has no default,
        // so every other tag gets only the base handling.
        super.requestError(throwable, tag);
        switch (tag){
            case "focusOrCancel":
                ((OtherCenterView)view).followError(""+ExceptionUtil.getExceptionMsg(throwable));
                break;
        }
    }

    public void queryMyBbsTopicInfo(RequestBean bean, boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.queryMyBbsTopicInfo(JLRApplication.getToken(),bean.getParam()),this,"queryMyBbsTopicInfo",showLoading);
    }

    public void topicPraiseCreate(RequestBean bean,boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.topicPraiseCreate(JLRApplication.getToken(),bean.getParam()),this,"topicPraiseCreate",showLoading);
    }

    public void topicPraiseCancel(RequestBean bean,boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.topicPraiseCancel(JLRApplication.getToken(),bean.getParam()),this,"topicPraiseCancel",showLoading);
    }
    public void mainTopicInfo(RequestBean bean,boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.mainTopicInfo(JLRApplication.getToken(),bean.getParam()),this,"mainTopicInfo",showLoading);
    }
    public void userFocus(RequestBean bean, boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.userFocus(JLRApplication.getToken(),bean.getParam()),this,"userFocus",showLoading);
    }
    public void focusOrCancel(RequestBean bean,boolean showLoading){
        // Follows the same token, parameter and tag pattern as the other requests; its tag is the
        // only one with extra handling in requestError.
        modelImpl.getDataFromHttp(serviceApi.focusOrCancel(JLRApplication.getToken(),bean.getParam()),this,"focusOrCancel",showLoading);
    }

}
