/*
 * Binds IBaseView to PayDetailBean and declares no further methods.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.PayDetailBean;
import com.tortavo.base.view.IBaseView;

public interface MyPayDetailView extends IBaseView<PayDetailBean> {
}
