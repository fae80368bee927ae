/*
 * Binds IBaseView to ImLoginInfoBean and adds the activation pair also found in HomePageView,
 * whose failure side receives a BaseBean.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ImJIhuoBean;
import com.capgemini.app.bean.ImLoginInfoBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

/**
 * IM用户信息
 */

public interface ImLoginInfoView extends IBaseView<ImLoginInfoBean> {
    void activeTransparencyWorkResult(ImJIhuoBean msg);

    void activeTransparencyWorkFail(BaseBean baseBean);
}
