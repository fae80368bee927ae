/*
 * Binds IBaseView to the nested type CarBean.CarBeanBig and declares nothing else.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CarBean;
import com.tortavo.base.view.IBaseView;

public interface CarListView extends IBaseView<CarBean.CarBeanBig> {

}
