/*
 * Drives a comment list screen: it loads comments, checks club membership, posts replies, deletes
 * comments, likes and unlikes, and requests share data, reporting each result to a
 * CommentListView. Each public method passes a ServiceApi call, this presenter and a tag to the
 * shared model, which answers through requestSuccess or requestError keyed by that tag. Success
 * means code 1. For the reply, delete, like and unlike actions the view receives only the tag
 * string, not the payload.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CommentListBean;
import com.capgemini.app.bean.ShareCode;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.model.UploadFileModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.CommentListView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class CommentListPresenter extends MyBasePresenterImp {

    /**
     * Builds the shared model and the service that every request method dereferences; both must be
     * set before any request is sent.
     */
    public CommentListPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
        uploadFileModel = new UploadFileModelImpl();
    }

    ServiceApi serviceApi;
    UploadFileModelImpl uploadFileModel;

    @Override
    public void requestSuccess(ResponseData responseData, String fuctionName) {
        if (1 == responseData.getCode()) {
            // On code 1 the payload is cast according to the tag. The four action tags hand
            // fuctionName itself to their callbacks instead of any payload.
            switch (fuctionName) {
                case "validateJoinClub":
                    ((CommentListView) view).validateJoinClub((String) responseData.getObj());
                    break;
                case "queryCommentList":
                    // The comment page arrives as a CommentListBean and goes to the generic
                    // loadDataSuccess rather than to a dedicated callback.
                    CommentListBean mCommentsListBean = (CommentListBean) responseData.getObj();
                    ((CommentListView) view).loadDataSuccess(mCommentsListBean);
                    break;
                case "replyComment":
                    ((CommentListView) view).replyCommentResult(fuctionName);
                    break;
                case "delCommentDetail":
                    ((CommentListView) view).delCommentResult(fuctionName);
                    break;
                case "topicPraisedetailCancle":
                    ((CommentListView) view).cancleGiveResult(fuctionName);
                    break;
                case "topicPraisedetail":
                    ((CommentListView) view).giveResult(fuctionName);
                    break;
                case "topicShare":
                    ((CommentListView) view).topicShareResult((ShareCode) responseData.getObj());
                    break;
            }
        } else {
            // Only four tags get an error callback for a non-1 code. A failed like, unlike or
            // share reply matches no case, so nothing is reported to the view.
            switch (fuctionName) {
                case "validateJoinClub":
                    ((CommentListView) view).validateJoinClubError(responseData.getMsg() + "");
                    break;
                case "queryCommentList":
                    ((CommentListView) view).loadDataError(responseData.getMsg() + "");
                    break;
                case "replyComment":
                    ((CommentListView) view).replyCommenError(responseData.getMsg() + "");
                    break;
                case "delCommentDetail":
                    ((CommentListView) view).delCommenError(responseData.getMsg() + "");
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable e, String fuctionName) {
        // Thrown errors are handled per tag, and the base handler is not called. Messages come
        // from ExceptionUtil and are passed without appending an empty string. As with failed
        // codes, the like, unlike and share tags report nothing.
        switch (fuctionName) {
            case "validateJoinClub":
                ((CommentListView) view).validateJoinClubError(ExceptionUtil.getExceptionMsg(e));
                break;
            case "queryCommentList":
                ((CommentListView) view).loadDataError(ExceptionUtil.getExceptionMsg(e));
                break;
            case "replyComment":
                ((CommentListView) view).replyCommenError(ExceptionUtil.getExceptionMsg(e));
                break;
            case "delCommentDetail":
                ((CommentListView) view).delCommenError(ExceptionUtil.getExceptionMsg(e));
                break;
        }
    }

    public void queryCommentList(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.queryCommentList(JLRApplication.getToken(), requestBean.getParam()), this, "queryCommentList", isShowLoading);
    }

    /**
     * The membership check is the one request here sent without the token, and its success payload
     * is read as a String.
     */
    public void validateJoinClub(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.validateJoinClub(requestBean.getParam()), this, "validateJoinClub", isShowLoading);
    }

    public void replyComment(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.replyComment(JLRApplication.getToken(), requestBean.getParam()), this, "replyComment", isShowLoading);
    }

    public void delCommentDetail(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.delCommentDetail(JLRApplication.getToken(), requestBean.getParam()), this, "delCommentDetail", isShowLoading);
    }

    /**
     * On success the unlike request passes its tag to cancleGiveResult. Any failure, by code or by
     * thrown error, gives the view no callback.
     */
    public void topicPraisedetailCancle(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.topicPraisedetailCancle(JLRApplication.getToken(), requestBean.getParam()), this, "topicPraisedetailCancle", isShowLoading);
    }

    public void topicPraisedetail(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.topicPraisedetail(JLRApplication.getToken(), requestBean.getParam()), this, "topicPraisedetail", isShowLoading);
    }

    /**
     * The share reply's payload is read as a ShareCode and has no failure callback in either
     * handler.
     */
    public void topicShare(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.topicShare(JLRApplication.getToken(), requestBean.getParam()), this, "topicShare", isShowLoading);
    }
}
