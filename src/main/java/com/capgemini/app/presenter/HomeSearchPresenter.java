/*
 * Loads a feed page, likes and unlikes topics, reads a topic and follows, each through ServiceApi
 * with the token from JLRApplication, for a HomeSearchView. Each request passes through
 * modelImpl.getDataFromHttp tagged with its method name. requestSuccess and requestError route
 * replies by that tag to HomeSearchView callbacks. It matches HomeListFragmentPresenter, using the
 * same tags and endpoints, but has no topic search or car-club listing.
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
import com.capgemini.app.view.HomeSearchView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class HomeSearchPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    /**
     * Assigns the model and the API client that every request method depends on.
     */
    public HomeSearchPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String from) {
        // Only code 1 is success. The cast for each tag must match what the reply holds; for
        // example, "mainTopicInfo" yields a TopInfoBean.
        if (1 == responseData.getCode()) {
            switch (from) {
                case "getNewActivityList":
                    ((HomeSearchView) view).loadDataSuccess((ClubListBean) responseData.getObj());
                    break;
                case "topicPraiseCreate":
                    ((HomeSearchView) view).topicPraiseResult((TopicPraiseBean) responseData.getObj());
                    break;
                case "topicPraiseCancel":
                    ((HomeSearchView) view).topicPraiseCancelResult((BaseBean) responseData.getObj());
                    break;
                case "mainTopicInfo":
                    ((HomeSearchView) view).mainTopicInfoResult((TopInfoBean) responseData.getObj());
                    break;
                case "focusOrCancel":
                    ((HomeSearchView) view).followResult((SocialFollowResultBean) responseData.getObj());
                    break;
            }
        } else {
            switch (from) {
                case "getNewActivityList":
                    // Feed failures use the base view's loadDataError. The "" prefix prints a null
                    // message as "null".
                    view.loadDataError("" + responseData.getMsg());
                    break;
                case "topicPraiseCreate":
                    ((HomeSearchView) view).topicPraiseError("" + responseData.getMsg());
                    break;
                case "topicPraiseCancel":
                    ((HomeSearchView) view).topicPraiseCancelbError("" + responseData.getMsg());
                    break;
                case "mainTopicInfo":
                    ((HomeSearchView) view).mainTopicInfoError("" + responseData.getMsg());
                    break;
                case "focusOrCancel":
                    ((HomeSearchView) view).followError("" +
                            responseData.getMsg() );
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable e, String from) {
        // Base handling runs first for every tag. After it, focusOrCancel also gets followError
        // with the text from ExceptionUtil.
        super.requestError(e, from);
        // Tags other than focusOrCancel get nothing beyond the base handling.
        switch (from) {
            case "focusOrCancel":
                ((HomeSearchView) view).followError("" +
                        ExceptionUtil.getExceptionMsg(e));
                break;
        }
    }

    /**
     * 获取首页列表
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void getNewActivityList(RequestBean requestBean, boolean isShowLoading) {
        // This uses the same endpoint and tag as the list fragment's feed. On code 1 the result
        // reaches loadDataSuccess as a ClubListBean.
        modelImpl.getDataFromHttp(serviceApi.getNewActivityList(JLRApplication.getToken(), requestBean.getParam()), this,
                "getNewActivityList", isShowLoading);
    }


    /**
     * 点赞
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void topicPraiseCreate(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.topicPraiseCreate(JLRApplication.getToken(), requestBean.getParam()), this,
                "topicPraiseCreate", isShowLoading);
    }

    /**
     * 取消点赞
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void topicPraiseCancel(RequestBean requestBean, boolean isShowLoading) {
        // Unlike results arrive as a plain BaseBean, while topicPraiseCreate returns a
        // TopicPraiseBean.
        modelImpl.getDataFromHttp(serviceApi.topicPraiseCancel(JLRApplication.getToken(), requestBean.getParam()), this,
                "topicPraiseCancel", isShowLoading);
    }

    /**
     * 查询topic
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void mainTopicInfo(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.mainTopicInfo(JLRApplication.getToken(), requestBean.getParam()), this,
                "mainTopicInfo", isShowLoading);
    }

    /**
     * 关注
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void focusOrCancel(RequestBean requestBean, boolean isShowLoading) {
        // On code 1 the reply is a SocialFollowResultBean for followResult. Otherwise followError
        // gets the message.
        modelImpl.getDataFromHttp(serviceApi.focusOrCancel(JLRApplication.getToken(), requestBean.getParam()), this,
                "focusOrCancel", isShowLoading);
    }
}
