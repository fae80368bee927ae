/*
 * Binds IBaseView to MyInfoBean and adds saveMyInfoResult plus uploadImageResult, which takes one
 * String rather than a list.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.bean.SaveMyInfoBean;
import com.tortavo.base.view.IBaseView;

public interface MyInfoView extends IBaseView<MyInfoBean> {
    /**
     * 修改个人信息
     *
     * @param msg
     */
    void saveMyInfoResult(SaveMyInfoBean msg);

    void uploadImageResult(String msg);
}
