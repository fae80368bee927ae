/*
 * Declares the MVP roles for the personal center screen: the Model supplies the page title as an
 * RxJava Single, the View displays it, and the Presenter adds nothing beyond its base interface.
 */
package com.bellatra.lrapp.profile.contract;

import com.bellatra.lrapp.mvp.base.BaseMvpMembers;

import io.reactivex.Single;

/**
 * 功 能: 个人中心 MVP
 */
public interface ProfileContract {
    interface Model extends BaseMvpMembers.Model {

        /**
         * 获取页面标题
         */
        Single<String> getPageTitle();
    }


    interface View extends BaseMvpMembers.View<Presenter> {

        /**
         * 显示页面标题
         *
         * @param title 页面标题
         */
        void showPageTitle(String title);
    }

    interface Presenter extends BaseMvpMembers.Presenter<View, Model> {

    }
}
