/*
 * Binds IBaseView to CommentBean and declares the same callbacks as CommentListView, adding
 * commenSubmit/commenError and uploadImageResult. A single class cannot implement both views,
 * because each extends IBaseView with a different type argument.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.CommentBean;
import com.capgemini.app.bean.ShareCode;
import com.capgemini.app.bean.TopicBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface CommentView extends IBaseView<CommentBean> {
    void delCommentResult(String msg);

    void delCommenError(String msg);

    void commenSubmit(TopicBean msg);

    void commenError(String msg);

    void replyCommentResult(String msg);

    void replyCommenError(String msg);

    void giveResult(String msg);

    void cancleGiveResult(String msg);


    void uploadImageResult(List<String> imgs);

    void topicShareResult(ShareCode shareCode);

    void validateJoinClub(String msg);
    void validateJoinClubError(String msg);
}
