/*
 * Binds IBaseView to a List of PayHistoryBean and adds nothing else.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.PayHistoryBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface MyPayHistoryView extends IBaseView<List<PayHistoryBean>> {
}
