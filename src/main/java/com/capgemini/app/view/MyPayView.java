/*
 * Binds IBaseView to a List of PayBean, with no extra callbacks.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.PayBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface MyPayView extends IBaseView<List<PayBean>> {
}
