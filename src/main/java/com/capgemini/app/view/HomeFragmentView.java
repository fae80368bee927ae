/*
 * Binds IBaseView to TitleListBean and adds a getClubInfo pair: a ClubInfoBean or a String
 * message.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ClubInfoBean;
import com.capgemini.app.bean.TitleListBean;
import com.tortavo.base.view.IBaseView;

public interface HomeFragmentView extends IBaseView<TitleListBean> {
    void getClubInfoResult(ClubInfoBean msg);
    void getClubInfoError(String msg);

}
