/*
 * Binds IBaseView to String and adds result/error pairs for follow, main topic info, praise and
 * praise cancel, each error side taking a String. getActivityListResult delivers a ClubListBean
 * and has no error side.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

/**
 * 社会行陪接口
 */

public interface ClubView extends IBaseView<String> {
    /**
     * 关注接口
     *
     * @param msg
     */
    void followResult(SocialFollowResultBean msg);

    void followError(String msg);

    void mainTopicInfoResult(TopInfoBean msg);

    void mainTopicInfoError(String msg);

    void topicPraiseResult(TopicPraiseBean msg);

    void topicPraiseError(String msg);

    void topicPraiseCancelResult(BaseBean msg);

    void topicPraiseCancelbError(String msg);

    /**
     * The list arrives through its own callback because this view's IBaseView argument is String,
     * not ClubListBean.
     */
    void getActivityListResult(ClubListBean msg);
}
