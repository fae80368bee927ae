package com.capgemini.app.view;

import com.capgemini.app.bean.MemberScoreBean;
import com.tortavo.base.view.IBaseView;

/**
 * 我的积分
 */

public interface MemberScoreView extends IBaseView<MemberScoreBean> {
}
