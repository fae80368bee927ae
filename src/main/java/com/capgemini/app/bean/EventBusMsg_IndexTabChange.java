/*
 * Immutable event whose index is fixed at construction. There is no bounds check, so receivers
 * must validate it against their tab count.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * EventBus_首页切换到第 index 个标签。
 */
public class EventBusMsg_IndexTabChange extends BaseBean {
    private int index;

    public EventBusMsg_IndexTabChange(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
