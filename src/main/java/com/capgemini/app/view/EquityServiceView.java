/*
 * Binds IBaseView to RsaEquityBean with no callbacks of its own.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.RsaEquityBean;
import com.tortavo.base.view.IBaseView;

public interface EquityServiceView extends IBaseView<RsaEquityBean> {
}
