/*
 * Backs the topic-posting screen. The publish and posting-permission requests go through the
 * inherited modelImpl, and media uploads go through UploadFileModelImpl, each with this presenter
 * as the callback. requestSuccess and requestError switch on the request name to pick the
 * TopicAddView method to call. The constructor sets all three helpers, so it must run before any
 * request method. The view is cast to TopicAddView on each result, so the presenter must be built
 * with a view of that type.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.model.UploadFileModelImpl;
import com.capgemini.app.util.ExceptionUtil;
import com.capgemini.app.view.TopicAddView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public class TopicAddPresenter extends MyBasePresenterImp {

    ServiceApi serviceApi;
    /**
     * Carries all three upload methods; modelImpl is used only for the two plain HTTP requests.
     */
    UploadFileModelImpl uploadFileModel;

    public TopicAddPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
        uploadFileModel = new UploadFileModelImpl();
    }

    /**
     * 请求成功回调
     *
     * @param data
     * @param requestName
     */
    @Override
    public void requestSuccess(ResponseData data, String requestName) {
        // Code 1 is the only success code; every other code falls to the failure branch.
        if (1 == data.getCode()) {
            switch (requestName) {
                case "images":
                    ((TopicAddView) view).uploadImageResult((List) data.getObj());
                    break;
                case "video":
                    ((TopicAddView) view).uploadVideoResult((String) data.getObj());
                    break;
                case "image":
                    ((TopicAddView) view).uploadVideoImageResult((String) data.getObj());
                    break;
                case "userPublicTopic":
                    ((TopicAddView) view).userPublicTopicResult((String) data.getObj());
                    break;
                case "getClubCanPost":
                    ((TopicAddView) view).getClubCanPostResult((List) data.getObj());
                    break;
            }
        } else {
            // Code 2 on a publish is treated as a prompt, not a failure: the message goes to a
            // dialog, and progress is not dismissed in this branch.
            if (2 == data.getCode() && "userPublicTopic".equals(requestName))
                ((TopicAddView) view).userPublicTopicTipDialog(data.getMsg());
            else {
                // Every other failure dismisses progress before the error is shown.
                view.disimissProgress();
                switch (requestName) {
                    case "images":
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than passing null to the view.
                        view.loadDataError("" + data.getMsg());
                        break;
                    case "video":
                        view.loadDataError("" + data.getMsg());
                        break;
                    case "image":
                        view.loadDataError("" + data.getMsg());
                        break;
                    case "userPublicTopic":
                        view.loadDataError("" + data.getMsg());
                        break;

                    case "getClubCanPost":
                        ((TopicAddView) view).getClubCanPostResultFail("" + data.getMsg());
                        break;


                }
            }
        }
    }

    @Override
    public void requestError(Throwable e, String requestName) {
        // Progress is dismissed for every request name, including ones no case matches.
        view.disimissProgress();
        switch (requestName) {
            case "images":
                view.loadDataError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "video":
                view.loadDataError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "image":
                view.loadDataError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "userPublicTopic":
                view.loadDataError("" + ExceptionUtil.getExceptionMsg(e));
                break;
            case "getClubCanPost":
                ((TopicAddView) view).getClubCanPostResultFail("" + ExceptionUtil.getExceptionMsg(e));
                break;
        }
    }

    public void userPublicTopic(RequestBean bean, boolean isNeedProgress) {
        // "userPublicTopic" must equal the case labels in requestSuccess and requestError, or the
        // result reaches no view method.
        modelImpl.getDataFromHttp(serviceApi.userPublicTopic(JLRApplication.getToken(), bean.getParam()), this, "userPublicTopic", isNeedProgress);
    }

    //社区发布权限查找
    public void getClubCanPost(RequestBean bean, boolean isNeedProgress) {
        modelImpl.getDataFromHttp(serviceApi.getClubCanPost(JLRApplication.getToken(), bean.getParam()), this, "getClubCanPost", isNeedProgress);
    }

    //打包上传图片
    public void uploadImage(List<String> path) {
        uploadFileModel.uploadImages(JLRApplication.getToken(), path, this);
    }

    //打包上传视频
    public void uploadVideo(String path) {
        uploadFileModel.uploadVideo(JLRApplication.getToken(), path, this);
    }

    //上传视频封面
    public void uploadVideoImage(String path) {
        // A video cover goes through the single-image upload, not uploadVideo.
        uploadFileModel.uploadImage(JLRApplication.getToken(), path, this);
    }


}
