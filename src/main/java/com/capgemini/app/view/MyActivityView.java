/*
 * Binds IBaseView to ClubListBean and declares HomeListFragmentView's main-topic-info, praise and
 * praise-cancel callbacks, each result with a String error counterpart, but no follow callbacks.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

/**
 * 我的主页activity
 */

public interface MyActivityView extends IBaseView<ClubListBean> {
    void mainTopicInfoResult(TopInfoBean msg);

    void topicPraiseResult(TopicPraiseBean msg);

    void mainTopicInfoError(String msg);

    void topicPraiseError(String msg);

    void topicPraiseCancelResult(BaseBean msg);

    void topicPraiseCancelbError(String msg);
}
