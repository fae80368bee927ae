/*
 * Binds IBaseView to ClubListBean and adds result/error pairs for follow, main topic info, praise,
 * praise cancel, available car clubs and topic search by status, each error side taking a String.
 * HomeSearchView and MyActivityView share this base type and these signatures, so one class may
 * implement several of them with a single body for each shared method.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CarClubBody;
import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

/**
 * 首页列表
 */

public interface HomeListFragmentView extends IBaseView<ClubListBean> {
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
     * 获取俱乐部列表
     *
     * @param msg
     */
    void listAvailableCarClubResult(List<CarClubBody> msg);

    void listAvailableCarClubError(String msg);

    void searchTopicByStatusResult(ClubListBean msg);

    void searchTopicByStatusError(String msg);
}
