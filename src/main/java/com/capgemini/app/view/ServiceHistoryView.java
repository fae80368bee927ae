package com.capgemini.app.view;

import com.capgemini.app.bean.ServiceHistoryListBean;
import com.tortavo.base.view.IBaseView;

/**
 * 救援历史记录
 */

public interface ServiceHistoryView extends IBaseView<ServiceHistoryListBean> {
}
