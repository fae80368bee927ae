/*
 * Drives a topic detail screen: topic counts, comments and replies, likes, shares, favourites, a
 * club-membership check, a user profile lookup and image upload, all reported to an
 * ActivityDetailsView. Most actions build a Retrofit call with the user's token and pass it to
 * modelImpl under a string tag. requestSuccess routes a code-1 reply to the success method
 * matching that tag, and any other code to a matching error method. Thrown failures reach
 * requestError, which handles only replyComment and validateJoinClub itself and passes the rest to
 * the superclass. Image upload goes through a separate UploadFileModelImpl.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.ShareCode;
import com.capgemini.app.bean.TopicBean;
import com.capgemini.app.bean.TopicNumBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.bean.UserInfoBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.model.UploadFileModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.ActivityDetailsView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class BbsDetailsPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;
    /**
     * Used only by uploadImage; it is created in the constructor next to modelImpl.
     */
    UploadFileModelImpl uploadFileModel;

    public BbsDetailsPresenter(IBaseView view) {
        super(view);

        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
        uploadFileModel = new UploadFileModelImpl();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String type) {
        switch (responseData.getCode()) {
            case 1:
                switch (type) {
                    case "getBbsTopicCount":
                        ((ActivityDetailsView) view).loadDataSuccess((TopicNumBean) responseData.getObj());
                        break;
                    case "validateJoinClub":
                        ((ActivityDetailsView) view).validateJoinClub((String) responseData.getObj());
                        break;
                    case "commenSubmit":
                        ((ActivityDetailsView) view).commenSubmit((TopicBean) responseData.getObj());
                        break;
                    case "replyComment":
                        ((ActivityDetailsView) view).replyCommentResult(type);
                        break;
                    case "topicPraiseCreate":
                        ((ActivityDetailsView) view).topicPraiseCreateResult((TopicPraiseBean) responseData.getObj());
                        break;
                    case "topicPraiseCancel":
                        ((ActivityDetailsView) view).topicPraiseCancelResult((BaseBean) responseData.getObj());
                        break;
                    case "topicShare":
                        ((ActivityDetailsView) view).topicShareResult((ShareCode) responseData.getObj());
                        break;
                    case "topicCollect":
                        ((ActivityDetailsView) view).topicCollectResult((BaseBean) responseData.getObj());
                        break;
                    case "topicCollectCancel":
                        ((ActivityDetailsView) view).topicCollectCancelResult((BaseBean) responseData.getObj());
                        break;
                    case "personalDetailsList":
                        ((ActivityDetailsView) view).personalDetailsListResult((UserInfoBean) responseData.getObj());
                        break;
                    // uploadImage supplies no tag of its own; this case is the branch that
                    // forwards an image list to uploadImageResult.
                    case "images":
                        ((ActivityDetailsView) view).uploadImageResult((List) responseData.getObj());
                        break;
                    default:
                        break;
                }
                break;
            // For non-1 codes, tags not listed below, such as getBbsTopicCount, topicShare and
            // images, produce no view callback at all.
            default:
                switch (type) {
                    case "commenSubmit"://只有返回码为2时才通知评论失败

                        // For example, code 3 on a comment submit reaches this branch but calls
                        // nothing, so the view receives no failure.
                        if (responseData.getCode()==2) {
                            ((ActivityDetailsView) view).commenError("" + responseData.getMsg());
                        }

                        break;
                    case "replyComment":
                        ((ActivityDetailsView) view).replyCommenError("" + responseData.getMsg());
                        break;
                    case "topicPraiseCreate":
                        ((ActivityDetailsView) view).topicPraiseCreateError("" + responseData.getMsg());
                        break;
                    case "topicPraiseCancel":
                        ((ActivityDetailsView) view).topicPraiseCancelError("" + responseData.getMsg());
                        break;
                    case "validateJoinClub":
                        ((ActivityDetailsView) view).validateJoinClubError("" + responseData.getMsg());
                        break;
                    case "topicCollect":
                        ((ActivityDetailsView) view).topicCollectError("" + responseData.getMsg());
                        break;
                    case "topicCollectCancel":
                        ((ActivityDetailsView) view).topicCollectCancelError("" + responseData.getMsg());
                        break;
                    case "personalDetailsList":
                        ((ActivityDetailsView) view).personalDetailslListError("" + responseData.getMsg());
                        break;
                    default:
                        break;
                }

                break;
        }
    }

    @Override
    public void requestError(Throwable t, String type) {
        // For these two tags, the thrown failure is turned into text by ExceptionUtil and sent to
        // the same error method used for a bad response code, so the view handles both the same
        // way.
        switch (type) {

            case "replyComment":
                ((ActivityDetailsView) view).replyCommenError(ExceptionUtil.getExceptionMsg(t));
                break;

            case "validateJoinClub":
                ((ActivityDetailsView) view).validateJoinClubError(ExceptionUtil.getExceptionMsg(t));
                break;

            default:
                // Every other tag falls back to the superclass handling.
                super.requestError(t, type);
                break;

        }

    }

    public void getBbsTopicCount(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.getBbsTopicCount(JLRApplication.getToken(),bean.getParam()), this, "getBbsTopicCount", isShowProgress);

    }

    public void validateJoinClub(RequestBean bean, boolean isShowProgress) {
        // This request sends no token, only the bean's parameters.
        modelImpl.getDataFromHttp(serviceApi.validateJoinClub(bean.getParam()), this, "validateJoinClub", isShowProgress);

    }

    public void commenSubmit(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.commenSubmit(JLRApplication.getToken(), bean.getParam()), this, "commenSubmit", isShowProgress);

    }

    public void replyComment(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.replyComment(JLRApplication.getToken(), bean.getParam()), this, "replyComment", isShowProgress);

    }

    public void topicShare(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.topicShare(JLRApplication.getToken(), bean.getParam()), this, "topicShare", isShowProgress);

    }

    public void topicPraiseCancel(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.topicPraiseCancel(JLRApplication.getToken(), bean.getParam()), this, "topicPraiseCancel", isShowProgress);

    }

    public void topicPraiseCreate(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.topicPraiseCreate(JLRApplication.getToken(), bean.getParam()), this, "topicPraiseCreate", isShowProgress);
    }

    public void topicCollect(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.topicCollect(JLRApplication.getToken(), bean.getParam()), this, "topicCollect", isShowProgress);
    }

    public void topicCollectCancel(RequestBean bean, boolean isShowProgress) {
        modelImpl.getDataFromHttp(serviceApi.topicCollectCancel(JLRApplication.getToken(), bean.getParam()), this, "topicCollectCancel", isShowProgress);
    }

    /**
     * Sends the list together with the token to the upload model, with this presenter as callback;
     * no progress flag is passed.
     */
    public void uploadImage(List<String> files) {
        uploadFileModel.uploadImages(JLRApplication.getToken(), files, this);
    }

    public void personalList(RequestBean bean, boolean isShowProgress) {
        // The tag differs from the method name and must stay "personalDetailsList" to reach
        // personalDetailsListResult and personalDetailslListError in the callbacks.
        modelImpl.getDataFromHttp(serviceApi.personalList(JLRApplication.getToken(), bean.getParam()), this, "personalDetailsList", isShowProgress);
    }

}
