/*
 * Extends IBaseView with WorkshopBean as its type argument and adds a callback taking a string
 * list plus a success and failure pair for the user-ID query.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.WorkshopBean;
import com.tortavo.base.view.IBaseView;

import java.util.ArrayList;

/**
 * 车架号
 */

public interface WorkshopView extends IBaseView<WorkshopBean> {

    void getOrderVinByUserIdSuccess(ArrayList<String> datas);


    void userIdQueryResult(CarBean.CarBeanBig carBean);
    void userIdQueryResultFail(String msg);

}
