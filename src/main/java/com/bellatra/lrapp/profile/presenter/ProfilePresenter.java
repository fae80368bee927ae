/*
 * Fetches the page title from the model on startUp and shows it in the view.
 */
package com.bellatra.lrapp.profile.presenter;

import com.coder.zzq.mvp.LifecycleBinder;
import com.bellatra.lrapp.mvp.base.presenter.BaseMvpPresenter;
import com.bellatra.lrapp.profile.contract.ProfileContract;

/**
 * 功 能: 个人中心控制层
 */
public class ProfilePresenter extends BaseMvpPresenter<ProfileContract.View, ProfileContract.Model>
        implements ProfileContract.Presenter {
    @Override
    public void startUp() {
        // LifecycleBinder's transformer is composed before doOnSuccess, so the view call sits
        // downstream of it; subscribe() takes no handler, so doOnSuccess is the only place the
        // title is used.
        getModel()
                .getPageTitle()
                .compose(LifecycleBinder.cancelOnViewDetach(this))
                .doOnSuccess(title -> getView().showPageTitle(title))
                .subscribe();
    }
}
