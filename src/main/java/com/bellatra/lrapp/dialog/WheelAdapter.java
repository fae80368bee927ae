package com.bellatra.lrapp.dialog;

/**
 * Adapter for wheels
 */
public interface WheelAdapter {

    /**
     * 获取item的Adapter数量
     * @return the items count
     */
    int getItemsCount();

    /**
     * 获取 item at index
     * @param index the item index
     * @return 指定位置的item
     */
    String getItem(int index);

    /**
     * 获取item最大长度
     * @return the maximum length of items
     */
    int getMaximumLength();
}
