/*
 * Read-only holder for a single integer view count, which reads 0 when unset.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 帖子浏览量。
 */
public class TopInfoBean extends BaseBean {
    private int viewCount;

    public int getViewCount() {
        return viewCount;
    }
}
