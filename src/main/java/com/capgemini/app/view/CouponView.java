/*
 * Binds IBaseView to CouponBean, the same argument MyCouponListrView uses.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CouponBean;
import com.tortavo.base.view.IBaseView;

public interface CouponView extends IBaseView<CouponBean> {
}
