/*
 * Binds IBaseView to a List of CarClubBody and adds a bind-car pair: a SaveCarmessageCode bean on
 * success and a String on failure.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CarClubBody;
import com.capgemini.app.bean.SaveCarmessageCode;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface BindCarView extends IBaseView<List<CarClubBody>> {
    void bindCarResult(SaveCarmessageCode carmessageCodeBean);

    /**
     * 请求失败
     *
     * @param msg
     */
    void bindCarError(String msg);
}
