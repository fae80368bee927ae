/*
 * Binds IBaseView to a List of AreaBean and adds no callbacks.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.AreaBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface AreaSelectView extends IBaseView<List<AreaBean>> {
}
