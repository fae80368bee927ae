/*
 * Binds IBaseView to EvhcBean and adds lastValuationResult, which carries a ValuationDetailBean.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.EvhcBean;
import com.capgemini.app.bean.ValuationDetailBean;
import com.tortavo.base.view.IBaseView;

/**
 * 二手车首页
 */

public interface EvhcMainView extends IBaseView<EvhcBean> {
    void lastValuationResult(ValuationDetailBean bean);
}
