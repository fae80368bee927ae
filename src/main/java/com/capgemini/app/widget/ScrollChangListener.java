package com.capgemini.app.widget;

/*
 * Desc 列表滚动回调
 */
public interface ScrollChangListener {

    /**
     * y is the list's scrolled distance, position the first visible item, state the
     * RecyclerView scroll state.
     */
    void onScrollChanged(int y, int position, int state);
}
