/*
 * Binds IBaseView to CarBean.CarBeanBig, as CarListView does. It adds mostly result/error pairs
 * for personal info, index, app-type dialog, terms version and unread messages, plus IM activation
 * and login. activityListResult and submitJPushRegistrationIDResult have no error side, and
 * activeTransparencyWorkFail receives a BaseBean.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.ImJIhuoBean;
import com.capgemini.app.bean.ImLoginInfoBean;
import com.capgemini.app.bean.IndexBean;
import com.capgemini.app.bean.MarketBean;
import com.capgemini.app.bean.ReadMsgBean;
import com.capgemini.app.bean.ShowDialogBean;
import com.capgemini.app.bean.UserInfoBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 首页主页
 */

public interface HomePageView extends IBaseView<CarBean.CarBeanBig> {
    void personalListResult(UserInfoBean bean);

    void personalListError(String msg);

    void indexResult(IndexBean indexBean);

    void indexError(String msg);

    void activityListResult(List<MarketBean> bean);

    void activeTransparencyWorkResult(ImJIhuoBean msg);

    void activeTransparencyWorkFail(BaseBean baseBean);

    void getFwByAppTypeResult(ShowDialogBean showDialogBean);

    void getFwByAppTypeError(String msg);

    void updateUserTermsVersionByIdResult(BaseBean bean);

    void updateUserTermsVersionByIdErrorResult(String msg);

    void redisUserUnReadMsgResult(ReadMsgBean msgBean);

    void redisUserUnReadMsgError(String msg);

    /**
     * 用户登录IM获取Token
     *
     * @param msg
     */
    void ImLoginInfoBeanReuslt(ImLoginInfoBean msg);

    /**
     * Overloads the IM login callback with a String parameter. Java chooses between the two at
     * compile time from the argument's static type, so they are distinguished by parameter type,
     * not by name.
     */
    void ImLoginInfoBeanReuslt(String msg);

    void submitJPushRegistrationIDResult(BaseBean baseBean);

}
