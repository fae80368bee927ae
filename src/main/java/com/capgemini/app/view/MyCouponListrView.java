/*
 * Binds IBaseView to CouponBean, the same argument as CouponView.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CouponBean;
import com.tortavo.base.view.IBaseView;

public interface MyCouponListrView extends IBaseView<CouponBean> {
}
