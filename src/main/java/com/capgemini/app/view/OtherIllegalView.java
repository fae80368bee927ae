/*
 * Binds IBaseView to ViolationBean and adds three pairs: city-code search, history lookup and
 * history deletion, each with a String error method. The city-code pair matches IllegalView's
 * signatures.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CityCodeBean;
import com.capgemini.app.bean.HistoryBean;
import com.capgemini.app.bean.ViolationBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 违章
 */

public interface OtherIllegalView extends IBaseView<ViolationBean> {
    /**
     * 城市编码接口
     *
     * @param msg
     */
    void seachCityCodeResult(CityCodeBean msg);

    void seachCityCodeError(String msg);

    /**
     * 查询历史查询
     *
     * @param historyBeans
     */
    void getViolationSearchVoHistoryResult(List<HistoryBean> historyBeans);

    void getViolationSearchVoHistoryError(String msg);

    /**
     * 删除历史查询
     *
     * @param baseBean
     */
    void delViolationSearchVoHistoryResult(BaseBean baseBean);

    /**
     * Deletion success arrives as the base library's BaseBean rather than a dedicated bean.
     */
    void delViolationSearchVoHistoryError(String msg);
}
