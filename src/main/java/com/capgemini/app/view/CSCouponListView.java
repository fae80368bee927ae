/*
 * Binds IBaseView to a List of CouponUserListBean with no further callbacks.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CouponUserListBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface CSCouponListView extends IBaseView<List<CouponUserListBean>> {
}
