/*
 * Binds IBaseView to ClubListBean and declares follow, praise, praise-cancel and main-topic-info
 * callbacks. Their signatures are the same as in HomeListFragmentView, and each result is paired
 * with a String error method.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

/**
 * 主页搜索
 */

public interface HomeSearchView extends IBaseView<ClubListBean> {
    /**
     * 关注接口
     *
     * @param msg
     */
    void followResult(SocialFollowResultBean msg);

    void followError(String msg);

    /**
     * 点赞
     *
     * @param msg
     */
    void topicPraiseResult(TopicPraiseBean msg);

    void mainTopicInfoResult(TopInfoBean msg);

    void mainTopicInfoError(String msg);

    void topicPraiseError(String msg);

    void topicPraiseCancelResult(BaseBean msg);

    void topicPraiseCancelbError(String msg);
}
