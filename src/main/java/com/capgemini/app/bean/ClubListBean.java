/*
 * One page of list items parsed from JSON; data is null when the reply omits it.
 */
package com.capgemini.app.bean;

import com.bellatra.lrapp.homeActivity.bean.ContextActivityBean;
import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 帖子/活动列表的一页。
 */
public class ClubListBean extends BaseBean {
    private List<ContextActivityBean> data;

    public List<ContextActivityBean> getData() {
        return data;
    }
}
