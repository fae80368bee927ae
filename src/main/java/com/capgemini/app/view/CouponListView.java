/*
 * Binds IBaseView to a List of DMSCouponBean and declares nothing more.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.DMSCouponBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface CouponListView extends IBaseView<List<DMSCouponBean>> {
}
