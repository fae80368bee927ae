package com.capgemini.app.view;

import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

/**
 * 关注经销商
 */

public interface FollowEquityView extends IBaseView<BaseBean> {
}
