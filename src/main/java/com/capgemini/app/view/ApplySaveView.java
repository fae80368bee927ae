/*
 * Binds IBaseView to String and adds three result callbacks, carrying an ApplyBean list, a
 * MyInfoBean and a SaveMyInfoBean. None of them has a matching error method here.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ApplyBean;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.bean.SaveMyInfoBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface ApplySaveView extends IBaseView<String> {
    void clubEarningsInfoResult(List<ApplyBean> msg);
    /**
     * 查询开发者平台个人信息列表接口
     *
     * @param msg
     */
    void getMyInfoResult(MyInfoBean msg);

    /**
     * 修改个人信息
     *
     * @param msg
     */
    void saveMyInfoResult(SaveMyInfoBean msg);
}
