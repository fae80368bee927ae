/*
 * Extends IBaseView with String as its type argument and adds callbacks for uploads, reported as
 * URL strings, for the clubs open to posting, with a failure variant, and for publishing.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.ClubBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface TopicAddView extends IBaseView<String> {

    void uploadImageResult(List<String> urls);

    void uploadVideoResult(String url);

    void uploadVideoImageResult(String url);

    void getClubCanPostResult(List<ClubBean> clubs);

    void getClubCanPostResultFail(String message);

    //发帖返回的结果值
    void userPublicTopicResult(String message);

    void userPublicTopicTipDialog(String message);
}
