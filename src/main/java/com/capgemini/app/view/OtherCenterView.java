/*
 * Binds IBaseView to FollowAndFansBean and adds follow, user-topic list, main-topic-info, praise
 * and praise-cancel callbacks, each result paired with a String error method.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.FollowAndFansBean;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

import java.util.Map;

/**
 * 他人主页
 */

public interface OtherCenterView extends IBaseView<FollowAndFansBean> {
    /**
     * 关注接口
     *
     * @param msg
     */
    void followResult(SocialFollowResultBean msg);

    void followError(String msg);


    /**
     * 获取用户话题列表
     * @param msg
     */
    void getTopicByUserIdResult(ClubListBean msg);
    void getTopicByUserIdError(String msg);

    void mainTopicInfoResult(TopInfoBean msg);

    /**
     * Takes a second, raw Map argument beside the bean, so its keys and values reach the
     * implementation as Object and must be cast; praise cancel has the same shape.
     */
    void topicPraiseResult(TopicPraiseBean msg, Map dataMap);
    void mainTopicInfoError(String msg);

    void topicPraiseError(String msg);

    void topicPraiseCancelResult(BaseBean msg, Map dataMap);

    void topicPraiseCancelbError(String msg);
}
