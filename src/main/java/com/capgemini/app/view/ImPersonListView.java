/*
 * Binds IBaseView to a List of ImPersonBean and adds two pairs, atImUserMsg and praiseForSA, whose
 * four methods all take a String.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ImPersonBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 发现列表
 */

public interface ImPersonListView extends IBaseView<List<ImPersonBean>> {
    /**
     * 发送
     *
     * @param msg
     */
    void atImUserMsgResult(String msg);

    void atImUserMsgFail(String msg);

    /**
     * 点赞
     *
     * @param msg
     */
    void praiseForSAResult(String msg);

    void praiseForSAFail(String msg);
}
