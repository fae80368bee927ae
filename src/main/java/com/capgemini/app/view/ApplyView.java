package com.capgemini.app.view;

import com.capgemini.app.bean.ApplyBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 申请共创俱乐部
 */

public interface ApplyView extends IBaseView<List<ApplyBean>> {
}
