/*
 * Binds IBaseView to CurrentBookingBean and declares no further callbacks.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CurrentBookingBean;
import com.tortavo.base.view.IBaseView;

public interface CurrentBookingView extends IBaseView<CurrentBookingBean> {
}
