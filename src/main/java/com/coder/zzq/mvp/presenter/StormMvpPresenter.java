/*
 * Base presenter that takes its model through the constructor and holds its view through a weak
 * reference. Unlike the other presenter base, attachView does not hand the presenter to the view.
 * detachView nulls the reference before running the detach callbacks, so while they run getView
 * returns null and isViewAttached returns false.
 */
package com.coder.zzq.mvp.presenter;

import com.coder.zzq.mvp.StormMvpMembers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * we can extends this class to implement any Presenter class in MVP
 */
public abstract class StormMvpPresenter<V extends StormMvpMembers.View,
        M extends StormMvpMembers.Model>
        implements StormMvpMembers.Presenter<V, M> {

    protected WeakReference<V> mView;
    protected M mModel;

    protected List<DetachCallback> mDetachCallbacks;

    public StormMvpPresenter(M model) {
        mModel = model;
    }

    @Override
    public void doOnPageLoad() {
    }

    @Override
    public void attachView(V view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        mView.clear();
        mView = null;
        if (null != mDetachCallbacks && !mDetachCallbacks.isEmpty()) {
            for (int i = 0; i < mDetachCallbacks.size(); i++) {
                mDetachCallbacks.get(i).onViewDetached();
            }
        }
    }

    @Override
    public boolean isViewAttached() {
        // Returns false before any attach, and also once the view has been collected even if
        // detachView was never called.
        return null != mView && null != mView.get();
    }

    @Override
    public void addDetachCallback(DetachCallback callback) {
        if (null == mDetachCallbacks) {
            mDetachCallbacks = new ArrayList<>();
        }
        mDetachCallbacks.add(callback);
    }

    @Override
    public V getView() {
        return null != mView && null != mView.get() ? mView.get() : null;
    }

    @Override
    public M getModel() {
        return mModel;
    }

}
