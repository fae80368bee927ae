/*
 * Backs a comment detail screen: it loads one comment with its replies, checks club membership,
 * submits comments, uploads images, replies, deletes, likes, unlikes and shares, reporting each
 * result to a CommentView. Request methods pass a ServiceApi call, this presenter and a tag to the
 * shared model, and the results return through requestSuccess or requestError under that tag. No
 * request method here sends the "images" tag; uploadImage hands this presenter to the upload model
 * instead. Code 1 counts as success.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.CommentBean;
import com.capgemini.app.bean.ShareCode;
import com.capgemini.app.bean.TopicBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.model.UploadFileModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.CommentView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class CommentPresenter extends MyBasePresenterImp {

    /**
     * Creates both models and the service. The request methods and uploadImage dereference them,
     * so they must be set before any call.
     */
    public CommentPresenter(IBaseView iBaseView) {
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
            switch (fuctionName) {
                case "validateJoinClub":
                    ((CommentView) view).validateJoinClub((String) responseData.getObj());
                    break;
                // This tag is "getCommentId" although the request that sends it is
                // queryCommentReply, so the tag here and in that method must be changed together.
                case "getCommentId":
                    CommentBean mCommentBean = (CommentBean) responseData.getObj();
                    ((CommentView) view).loadDataSuccess(mCommentBean);
                    break;
                case "commenSubmit":
                    ((CommentView) view).commenSubmit((TopicBean) responseData.getObj());
                    break;
                case "images":
                    ((CommentView) view).uploadImageResult((List<String>) responseData.getObj());
                    break;
                case "replyComment":
                    ((CommentView) view).replyCommentResult(fuctionName);
                    break;
                case "delCommentDetail":
                    ((CommentView) view).delCommentResult(fuctionName);
                    break;
                case "topicPraisedetailCancle":
                    ((CommentView) view).cancleGiveResult(fuctionName);
                    break;
                case "topicPraisedetail":
                    ((CommentView) view).giveResult(fuctionName);
                    break;
                case "topicShare":
                    ((CommentView) view).topicShareResult((ShareCode) responseData.getObj());

                    break;
            }
        } else {
            switch (fuctionName) {
                case "validateJoinClub":
                    ((CommentView) view).validateJoinClubError(responseData.getMsg() + "");
                    break;
                case "getCommentId":
                    ((CommentView) view).loadDataError(responseData.getMsg() + "");
                    break;
                case "commenSubmit":
                    // Of the non-1 codes, only 2 reaches commenError. Any other failure code on a
                    // submit gives the view no callback.
                    if (responseData.getCode() == 2) {
                        ((CommentView) view).commenError(responseData.getMsg() + "");

                    }
                    break;
                case "replyComment":
                    ((CommentView) view).replyCommenError(responseData.getMsg() + "");
                    break;
                case "delCommentDetail":
                    ((CommentView) view).delCommenError(responseData.getMsg() + "");
                    break;
            }
        }
    }

    @Override
    public void requestError(Throwable e, String fuctionName) {
        // Thrown errors reach the view only for the membership check, comment load, reply and
        // delete. For any other tag, including "commenSubmit", nothing is reported, and the base
        // handler is not called.
        switch (fuctionName) {
            case "validateJoinClub":
                ((CommentView) view).validateJoinClubError(ExceptionUtil.getExceptionMsg(e));
                break;
            case "getCommentId":
                ((CommentView) view).loadDataError(ExceptionUtil.getExceptionMsg(e));
                break;
            case "replyComment":
                ((CommentView) view).replyCommenError(ExceptionUtil.getExceptionMsg(e));
                break;
            case "delCommentDetail":
                ((CommentView) view).delCommenError(ExceptionUtil.getExceptionMsg(e));
                break;
        }
    }

    /**
     * Loads a comment's replies under the tag "getCommentId". The result reaches loadDataSuccess
     * as a CommentBean, or loadDataError on failure.
     */
    public void queryCommentReply(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.queryCommentReply(JLRApplication.getToken(), requestBean.getParam()), this, "getCommentId", isShowLoading);
    }


    /**
     * The membership check is sent without the token, and its success payload is read as a String.
     */
    public void validateJoinClub(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.validateJoinClub(requestBean.getParam()), this, "validateJoinClub", isShowLoading);
    }

    /**
     * Submits a comment; the created topic returns as a TopicBean. A failed code surfaces only
     * when it equals 2.
     */
    public void commenSubmit(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.commenSubmit(JLRApplication.getToken(), requestBean.getParam()), this, "commenSubmit", isShowLoading);
    }

    public void replyComment(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.replyComment(JLRApplication.getToken(), requestBean.getParam()), this, "replyComment", isShowLoading);
    }

    public void delCommentDetail(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.delCommentDetail(JLRApplication.getToken(), requestBean.getParam()), this, "delCommentDetail", isShowLoading);
    }

    public void topicPraisedetailCancle(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.topicPraisedetailCancle(JLRApplication.getToken(), requestBean.getParam()), this, "topicPraisedetailCancle", isShowLoading);
    }

    public void topicPraisedetail(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.topicPraisedetail(JLRApplication.getToken(), requestBean.getParam()), this, "topicPraisedetail", isShowLoading);
    }

    /**
     * Passes the token and the image list to the upload model, with this presenter as the
     * callback; no tag or loading flag is supplied from here.
     */
    public void uploadImage(List<String> imgs) {
        uploadFileModel.uploadImages(JLRApplication.getToken(), imgs, this);
    }

    public void topicShare(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.topicShare(JLRApplication.getToken(), requestBean.getParam()), this, "topicShare", isShowLoading);
    }
}
