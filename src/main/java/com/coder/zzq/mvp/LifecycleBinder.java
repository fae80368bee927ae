/*
 * Supplies a transformer, usable on both Observable and Single through compose, that hands each
 * subscription's dispose to the presenter as a detach callback.
 */
package com.coder.zzq.mvp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Ties a stream to a presenter's view: when the view detaches, the subscription is disposed, so no
 * result reaches a page that is gone.
 */
public class LifecycleBinder {

    /**
     * Returns a new transformer on each call; T is inferred where it is composed.
     */
    public static <T> ViewDetachTransformer<T> cancelOnViewDetach(StormBaseMvpMembers.Presenter presenter) {
        return new ViewDetachTransformer<>(presenter);
    }

    public static class ViewDetachTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {

        private final StormBaseMvpMembers.Presenter mPresenter;

        ViewDetachTransformer(StormBaseMvpMembers.Presenter presenter) {
            mPresenter = presenter;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // Runs once per subscription, so resubscribing registers another callback. Dispose
            // happens whenever the presenter runs its detach callbacks, and disposing a stream
            // that has already finished has no effect.
            return upstream.doOnSubscribe(d -> mPresenter.addDetachCallback(d::dispose));
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.doOnSubscribe(d -> mPresenter.addDetachCallback(d::dispose));
        }
    }
}
