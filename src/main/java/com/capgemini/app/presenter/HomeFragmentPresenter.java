/*
 * Fetches a club menu and club info through the shared ServiceApi, and sends each reply to a
 * HomeFragmentView by a string tag. Each fetch passes getDataFromHttp a Retrofit call, this
 * presenter as callback, and a tag. requestSuccess switches on that same tag, and on the response
 * code, to pick the view callback, so a tag and its case label must stay identical.
 */
package com.capgemini.app.presenter;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.base.MyBasePresenterImp;
import com.capgemini.app.bean.ClubInfoBean;
import com.capgemini.app.bean.TitleListBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.view.HomeFragmentView;
import com.bellatra.lrapp.JLRApplication;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.view.IBaseView;

public class HomeFragmentPresenter extends MyBasePresenterImp {
    ServiceApi serviceApi;

    public HomeFragmentPresenter(IBaseView iBaseView) {
        super(iBaseView);
        modelImpl = new CommonModelImpl();
        serviceApi = RetrofitManager.getService();
    }

    @Override
    public void requestSuccess(ResponseData responseData, String from) {
        // Only code 1 counts as success. Any other code, such as 0 or -1, takes the error branch
        // with the server message. A tag with no case matches nothing, and no callback fires.
        if (1 == responseData.getCode()) {
            switch (from) {
                case "queryClubMenu":
                    ((HomeFragmentView) view).loadDataSuccess((TitleListBean) responseData.getObj());
                    break;
                case "getClubInfo":
                    ((HomeFragmentView) view).getClubInfoResult((ClubInfoBean) responseData.getObj());
                    break;
            }
        } else {
            switch (from) {
                case "queryClubMenu":
                    // Menu failures use the generic loadDataError from the base view. The ""
                    // prefix turns a null message into the text "null".
                    view.loadDataError("" + responseData.getMsg());
                    break;
                case "getClubInfo":
                    ((HomeFragmentView) view).getClubInfoError("" + responseData.getMsg());
                    break;
            }

        }
    }

    /**
     * 获取菜单列表
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void queryClubMenu(RequestBean requestBean, boolean isShowLoading) {
        modelImpl.getDataFromHttp(serviceApi.queryClubMenu(JLRApplication.getToken(), requestBean.getParam()), this,
                "queryClubMenu", isShowLoading);
    }

    /**
     * 获取俱乐部信息
     *
     * @param requestBean
     * @param isShowLoading
     */
    public void getClubInfo(RequestBean requestBean, boolean isShowLoading) {
        // Unlike queryClubMenu, this call sends no token, only the request params.
        modelImpl.getDataFromHttp(serviceApi.getClubInfo(requestBean.getParam()), this,
                "getClubInfo", isShowLoading);
    }
}
