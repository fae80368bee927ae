/*
 * Adds no methods; it only fixes IBaseView's type argument to a list of ProductCenterBean.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ProductCenterBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface ProductCenterView extends IBaseView<List<ProductCenterBean>> {
}
