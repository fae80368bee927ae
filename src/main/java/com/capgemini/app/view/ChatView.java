/*
 * Binds IBaseView to ImWorkshopBean and adds two success/fail pairs, confirmIncrement and
 * collectBusinessCard, and all four of these methods take only a String.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ImWorkshopBean;
import com.tortavo.base.view.IBaseView;

public interface ChatView extends IBaseView<ImWorkshopBean> {
    void confirmIncrementResult(String msg);

    void confirmIncrementResultFail(String msg);

    /**
     * 名片
     *
     * @param msg
     */
    void collectBusinessCardResult(String msg);

    void collectBusinessCardResultFail(String msg);
}
