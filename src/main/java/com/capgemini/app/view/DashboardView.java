package com.capgemini.app.view;

import com.capgemini.app.bean.DashboardListBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 车辆仪表
 */

public interface DashboardView extends IBaseView<List<DashboardListBean>> {
}
