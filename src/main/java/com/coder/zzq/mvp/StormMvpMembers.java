/*
 * Same roles as StormBaseMvpMembers, with doOnPageLoad in the place where that contract has
 * startUp.
 */
package com.coder.zzq.mvp;

import com.coder.zzq.mvp.presenter.DetachCallback;

/**
 * Model, View and Presenter contracts of the MVP pages whose presenter loads the page in doOnPageLoad.
 */
public interface StormMvpMembers {

    interface Model {
    }

    interface View<P extends Presenter> {

        void setPresenter(P presenter);

        P getPresenter();

        void showLoadingIndicator(String prompt);

        void hideLoadingIndicator();
    }

    interface Presenter<V extends View, M extends Model> {

        /**
         * StormMvpFragment does not call this itself.
         */
        void doOnPageLoad();

        /**
         * StormMvpFragment calls this from setPresenter during injection, before its layout is
         * inflated.
         */
        void attachView(V view);

        void detachView();

        boolean isViewAttached();

        void addDetachCallback(DetachCallback callback);

        V getView();

        M getModel();
    }
}
