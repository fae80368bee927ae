/*
 * Binds IBaseView to LoginBean and adds sendVerifyCodeResult, which receives a String.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.LoginBean;
import com.tortavo.base.view.IBaseView;

/**
 * 我的Fragment View
 */

public interface ExampleView extends IBaseView<LoginBean> {
    void sendVerifyCodeResult(String msg);
}
