/*
 * Loads the activity feed, searches topics, lists car clubs, likes and unlikes topics, reads a
 * topic and follows, all through ServiceApi for a HomeListFragmentView. Each request method wraps
 * a ServiceApi call in modelImpl.getDataFromHttp, with this presenter as callback and a tag
 * string. requestSuccess and requestError switch on that same tag, so a tag and its case label
 * must stay identical. The view given to the constructor is cast to HomeListFragmentView on every
 * reply, so it must implement that interface or a ClassCastException follows.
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
import com.capgemini.app.view.HomeListFragmentView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class HomeListFragmentPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    /**
     * Sets up the model and the API client that every request method below uses. Both are assigned
     * before any request can be made.
     */
    public HomeListFragmentPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String from) {
        // Code 1 means success. The reply object is then cast to the type each view callback
        // expects, and a different object type would raise ClassCastException. Any other code
        // takes the error branch, and a tag with no case is ignored.
        if (1 == responseData.getCode()) {
            switch (from) {
                case "getNewActivityList":
                    ((HomeListFragmentView) view).loadDataSuccess((ClubListBean) responseData.getObj());
                    break;
                case "searchTopicByStatus":
                    ((HomeListFragmentView) view).searchTopicByStatusResult((ClubListBean) responseData.getObj());
                    break;
                case "listAvailableCarClub":
                    ((HomeListFragmentView) view).listAvailableCarClubResult((List) responseData.getObj());
                    break;
                case "topicPraiseCreate":
                    ((HomeListFragmentView) view).topicPraiseResult((TopicPraiseBean) responseData.getObj());
                    break;
                case "topicPraiseCancel":
                    ((HomeListFragmentView) view).topicPraiseCancelResult((BaseBean) responseData.getObj());
                    break;
                case "mainTopicInfo":
                    ((HomeListFragmentView) view).mainTopicInfoResult((TopInfoBean) responseData.getObj());
                    break;
                case "focusOrCancel":
                    ((HomeListFragmentView) view).followResult((SocialFollowResultBean) responseData.getObj());
                    break;
            }
        } else {
            switch (from) {
                case "getNewActivityList":
                    // A feed failure goes to the base view's loadDataError rather than to a
                    // list-specific callback. Prefixing "" makes a null message read "null".
                    view.loadDataError("" + responseData.getMsg());
                    break;
                case "searchTopicByStatus":
                    ((HomeListFragmentView) view).searchTopicByStatusError("" + responseData.getMsg());
                    break;
                case "listAvailableCarClub":
                    ((HomeListFragmentView) view).listAvailableCarClubError("" + responseData.getMsg());
                    break;
                case "topicPraiseCreate":
                    ((HomeListFragmentView) view).topicPraiseError("" + responseData.getMsg());
                    break;
                case "topicPraiseCancel":
                    ((HomeListFragmentView) view).topicPraiseCancelbError("" + responseData.getMsg());
                    break;
                case "mainTopicInfo":
                    ((HomeListFragmentView) view).mainTopicInfoError("" + responseData.getMsg());
                    break;
                case "focusOrCancel":
                    ((HomeListFragmentView) view).followError("" +
                            responseData.getMsg() );
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable e, String from) {
        // Base error handling runs first for every tag. Only focusOrCancel then also reports
        // through followError, with the text from ExceptionUtil.getExceptionMsg.
        super.requestError(e, from);
        // Tags other than focusOrCancel get nothing beyond the base handling.
        switch (from) {
            case "focusOrCancel":
                ((HomeListFragmentView) view).followError("" +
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
        // The token from JLRApplication goes first and the request params second. The tag
        // "getNewActivityList" routes the reply to loadDataSuccess or loadDataError.
        modelImpl.getDataFromHttp(serviceApi.getNewActivityList(JLRApplication.getToken(), requestBean.getParam()), this,
                "getNewActivityList", isShowLoading);
    }

    /**
     * 话题搜索
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void searchTopicByStatus(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.searchTopicByStatus(JLRApplication.getToken(), requestBean.getParam()), this,
                "searchTopicByStatus", isShowLoading);
    }

    /**
     * 查询所有车型
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void listAvailableCarClub(RequestBean requestBean, boolean isShowLoading) {
        // Unlike the other requests here, this one sends no token.
        modelImpl.getDataFromHttp(serviceApi.listAvailableCarClub(requestBean.getParam()), this,
                "listAvailableCarClub", isShowLoading);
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
        // On code 1 the result reaches followResult. On any other code, and after the base
        // handling of a thrown error, it reaches followError.
        modelImpl.getDataFromHttp(serviceApi.focusOrCancel(JLRApplication.getToken(), requestBean.getParam()), this,
                "focusOrCancel", isShowLoading);
    }
}
