/*
 * Presenter for a screen that lists topics by status and also likes, unlikes and loads detail for
 * a topic. Each public request method builds a Retrofit service call with the app token and the
 * request's parameters. It hands that call to the shared model with a string tag and the presenter
 * itself as callback. requestSuccess later switches on that same tag to pick the view callback. A
 * response counts as a success only when its code is 1; otherwise the tag picks a matching error
 * callback.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.MyActivityView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class MyActivityPresenter extends MyBasePresenterImp{
    /**
     * Retrofit-backed API used by every request method; it is set once in the constructor.
     */
    ServiceApi serviceApi;

    public MyActivityPresenter(IBaseView view) {
        super(view);
        // modelImpl is inherited and must be set here before any request method runs, since each
        // one calls through it.
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData data, String tag) {
        // Only code 1 is a success; any other code, e.g. 0 or -1, goes to the error branch with
        // the server's message.
        if(1==data.getCode()){
            // Tag strings must match exactly those the request methods below pass to
            // getDataFromHttp; an unmatched tag falls to default and nothing reaches the view.
            switch (tag){
                case "searchTopicByStatus":
                    ((MyActivityView)view).loadDataSuccess((ClubListBean) data.getObj());
                    break;

                case "topicPraiseCancel":
                    ((MyActivityView)view).topicPraiseCancelResult((BaseBean) data.getObj());
                    break;
                case "topicPraiseCreate":
                    ((MyActivityView)view).topicPraiseResult((TopicPraiseBean) data.getObj());
                    break;
                case "mainTopicInfo":
                    ((MyActivityView)view).mainTopicInfoResult((TopInfoBean) data.getObj());
                    break;
                default:
                    break;
            }
        }else {
            // Search errors go to the generic loadDataError on the base view, while each topic
            // action gets its own error callback; the "" prefix turns a null message into the text
            // "null".
            switch (tag){
                case "searchTopicByStatus":
                    view.loadDataError(""+data.getMsg());
                    break;

                case "topicPraiseCancel":
                    ((MyActivityView)view).topicPraiseCancelbError(""+data.getMsg());
                    break;
                case "topicPraiseCreate":
                    ((MyActivityView)view).topicPraiseError(""+data.getMsg());
                    break;
                case "mainTopicInfo":
                    ((MyActivityView)view).mainTopicInfoError(""+data.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    public void searchTopicByStatus(RequestBean bean,boolean showLoading){
        // The token is read at call time, so a token changed after construction is used on the
        // next request.
        modelImpl.getDataFromHttp(serviceApi.searchTopicByStatus(JLRApplication.getToken(),bean.getParam()),this,"searchTopicByStatus",showLoading);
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

}
