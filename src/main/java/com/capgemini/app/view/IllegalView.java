/*
 * Binds IBaseView to BindCarBean and adds two pairs, city-code search and violation search. Each
 * delivers its own bean on success and a String on error.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.BindCarBean;
import com.capgemini.app.bean.CityCodeBean;
import com.capgemini.app.bean.ViolationBean;
import com.tortavo.base.view.IBaseView;

/**
 * 违章
 */

public interface IllegalView extends IBaseView<BindCarBean> {
    /**
     * 城市编码接口
     *
     * @param msg
     */
    void seachCityCodeResult(CityCodeBean msg);

    void seachCityCodeError(String msg);

    /**
     * 查询违章
     *
     * @param bean
     */
    void seachViolationResult(ViolationBean bean);

    void seachViolationError(String msg);
}
