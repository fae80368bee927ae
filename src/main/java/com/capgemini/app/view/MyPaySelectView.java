/*
 * Binds IBaseView to BaseBean and adds loadPayWays, which receives a List of DMSCouponPayWay.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.DMSCouponPayWay;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface MyPaySelectView extends IBaseView<BaseBean> {
    void loadPayWays(List<DMSCouponPayWay> list);
}
