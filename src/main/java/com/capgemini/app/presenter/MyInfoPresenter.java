/*
 * Presenter for the user's profile: loading it, saving edits and uploading a profile image. Plain
 * requests go through the shared HTTP model with a tag, while image uploads go through a separate
 * upload model. Both pass the presenter as the callback. requestSuccess casts the payload
 * according to the tag and calls the matching view method.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.bean.SaveMyInfoBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.model.UploadFileModelImpl;
import com.capgemini.app.view.MyInfoView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class MyInfoPresenter extends MyBasePresenterImp {
    /**
     * Separate model used only by updateImg; it takes the token and a file path rather than a
     * prepared service call.
     */
    UploadFileModelImpl uploadFileModel;
    ServiceApi serviceApi;

    public MyInfoPresenter(IBaseView view) {
        super(view);
        modelImpl = new CommonModelImpl();
        uploadFileModel = new UploadFileModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData data, String tag) {
        if(1==data.getCode()){
            switch (tag){
                case "getMyInfoData":
                    ((MyInfoView)view).loadDataSuccess((MyInfoBean) data.getObj());
                    break;

                case "saveMyInfo":
                    ((MyInfoView)view).saveMyInfoResult((SaveMyInfoBean) data.getObj());
                    break;

                // No request method here passes "image" as a tag; the payload under it is cast
                // straight to String, so any other payload type would throw ClassCastException.
                case "image":
                    ((MyInfoView)view).uploadImageResult((String) data.getObj());
                    break;
                default:
                    break;
            }
        }else {
            view.loadDataError(""+data.getMsg());
        }

    }

    public void getMyInfoData(RequestBean bean,boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.getMyInfoData(JLRApplication.getToken(),bean.getParam()),this,"getMyInfoData",showLoading);
    }
    public void saveMyInfo(RequestBean bean,boolean showLoading){
        modelImpl.getDataFromHttp(serviceApi.saveMyInfo(JLRApplication.getToken(),bean.getParam()),this,"saveMyInfo",showLoading);
    }
    public void updateImg(String path) {
        // Passes the presenter as callback like the other requests, but takes no showLoading flag.
        uploadFileModel.uploadImage(JLRApplication.getToken(),path,this);
    }
}
