/*
 * Binds IBaseView to a List of FollowAndFansBean and adds a follow pair: a SocialFollowResultBean
 * on success and a String on error.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.FollowAndFansBean;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.tortavo.base.view.IBaseView;

import java.util.List;

public interface FollowAndFansListView extends IBaseView<List<FollowAndFansBean>> {
    void followResult(SocialFollowResultBean msg);

    void followError(String msg);
}
