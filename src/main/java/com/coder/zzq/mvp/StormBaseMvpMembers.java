/*
 * Declares the model, view and presenter roles; the generic bounds tie a view to its presenter
 * type and a presenter to its view and model types.
 */
package com.coder.zzq.mvp;

import com.coder.zzq.mvp.presenter.DetachCallback;

/**
 * Model, View and Presenter contracts of the base MVP pages (presenter starts the page with startUp).
 */
public interface StormBaseMvpMembers {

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
         * StormBaseMvpFragment calls this in onViewCreated, after attachView and initView.
         */
        void startUp();

        void attachView(V view);

        void detachView();

        boolean isViewAttached();

        /**
         * LifecycleBinder registers subscription disposal here.
         */
        void addDetachCallback(DetachCallback callback);

        V getView();

        M getModel();
    }
}
