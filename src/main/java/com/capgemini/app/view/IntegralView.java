package com.capgemini.app.view;

import com.capgemini.app.bean.PointBean;
import com.tortavo.base.view.IBaseView;

/**
 * 积分
 */

public interface IntegralView extends IBaseView<PointBean> {
}
