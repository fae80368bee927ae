package com.capgemini.app.view;

import com.capgemini.app.bean.RemarksBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 系统备注（备注）
 */

public interface RemarksView extends IBaseView<List<RemarksBean>> {
}
