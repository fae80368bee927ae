/*
 * Binds IBaseView to CommentListBean and adds delete, reply, give, cancel-give, share and
 * club-join callbacks. All but topicShareResult, which takes a ShareCode, receive a plain String.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CommentListBean;
import com.capgemini.app.bean.ShareCode;
import com.tortavo.base.view.IBaseView;

public interface CommentListView extends IBaseView<CommentListBean> {
    void delCommentResult(String msg);

    void delCommenError(String msg);

    void replyCommentResult(String msg);

    void replyCommenError(String msg);

    void giveResult(String msg);

    void cancleGiveResult(String msg);

    void topicShareResult(ShareCode shareBean);

    void validateJoinClub(String msg);
    void validateJoinClubError(String msg);
}
