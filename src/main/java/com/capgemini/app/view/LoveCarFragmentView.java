/*
 * Binds IBaseView to TitleListBean and adds a service-phone result, a checkShowOrginal pair and a
 * personal-details pair whose signatures match those in ActivityDetailsView.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CarAdminRightPhoneBean;
import com.capgemini.app.bean.TitleListBean;
import com.capgemini.app.bean.UserInfoBean;
import com.tortavo.base.view.IBaseView;

/**
 * 爱车Fragment view
 */

public interface LoveCarFragmentView extends IBaseView<TitleListBean> {
    void queryServicePhoneResult(CarAdminRightPhoneBean msg);


    void checkShowOrginalResult(String msg);

    void checkShowOrginalResultError(String msg);

    void personalDetailsListResult(UserInfoBean object);

    void personalDetailslListError(String errorDetail);

}
