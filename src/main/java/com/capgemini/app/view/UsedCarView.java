/*
 * Extends IBaseView with a list of AreaBean as its type argument and adds three result callbacks,
 * two delivering lists and one a single UsedCarListBean.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.AreaBean;
import com.capgemini.app.bean.RemarksBean;
import com.capgemini.app.bean.UsedCarListBean;
import com.capgemini.app.bean.UsedCarTypeBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 二手车
 */

public interface UsedCarView extends IBaseView<List<AreaBean>> {
    void getCarListResult(List<UsedCarTypeBean> usedCarTypeBeans);
    void ditdicListResult(List<RemarksBean> remarksBeans);
    void getCarAllListResult(UsedCarListBean usedCarListBean);
}
