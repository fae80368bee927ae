/*
 * Declares the callbacks a topic detail screen implements, with IBaseView bound to TopicNumBean.
 * Most callbacks come in result/error pairs: praise create, praise cancel, collect, collect
 * cancel, comment submit, comment reply, personal details and club-join validation, and every
 * error side takes a String. uploadImageResult and topicShareResult have no error counterpart.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ShareCode;
import com.capgemini.app.bean.TopicBean;
import com.capgemini.app.bean.TopicNumBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.bean.UserInfoBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 活动详情
 */

public interface ActivityDetailsView extends IBaseView<TopicNumBean> {
    /**
     * 点赞接口
     *
     * @param topicPraiseBean
     */
    void topicPraiseCreateResult(TopicPraiseBean topicPraiseBean);

    void topicPraiseCreateError(String msg);

    /**
     * 取消点赞接口
     *
     * @param baseBean
     */
    void topicPraiseCancelResult(BaseBean baseBean);

    void topicPraiseCancelError(String msg);

    /**
     * 收藏
     *
     * @param bean
     */
    void topicCollectResult(BaseBean bean);

    void topicCollectError(String msg);

    void commenSubmit(TopicBean topicBean);

    void commenError(String msg);

    /**
     * 取消收藏
     *
     * @param bean
     */
    void topicCollectCancelResult(BaseBean bean);

    void topicCollectCancelError(String msg);

    void replyCommentResult(String msg);

    void replyCommenError(String msg);

    /**
     * Takes a List of String, whereas MyInfoView's uploadImageResult takes a single String.
     */
    void uploadImageResult(List<String> imgs);

    void personalDetailsListResult(UserInfoBean object);

    void personalDetailslListError(String errorDetail);

    void topicShareResult(ShareCode bean);

    /**
     * Both club-join callbacks take only a String, so success and failure are told apart only by
     * which method is invoked.
     */
    void validateJoinClub(String msg);
    void validateJoinClubError(String msg);
}
