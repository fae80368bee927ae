package com.capgemini.app.view;

import com.capgemini.app.bean.EstimateNoDetailBean;
import com.tortavo.base.view.IBaseView;

/**
 * 估价单详情
 */

public interface EstimateNoDetailView extends IBaseView<EstimateNoDetailBean> {
}
