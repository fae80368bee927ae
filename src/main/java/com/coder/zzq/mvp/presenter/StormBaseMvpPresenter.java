/*
 * Base presenter that holds its view weakly and its model through field injection or setModel, and
 * notifies registered callbacks when the view detaches. attachView links both ways by handing the
 * presenter to the view. detachView clears the reference before it runs the callbacks, so getView
 * returns null while they run.
 */
package com.coder.zzq.mvp.presenter;

import com.coder.zzq.mvp.StormBaseMvpMembers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * We can extends this class to implement any Presenter class in MVP
 */
public abstract class StormBaseMvpPresenter<V extends StormBaseMvpMembers.View,
        M extends StormBaseMvpMembers.Model>
        implements StormBaseMvpMembers.Presenter<V, M> {

    protected WeakReference<V> mView;
    @Inject
    protected M mModel;

    protected List<DetachCallback> mDetachCallbacks;

    @Override
    public abstract void startUp();

    @Override
    public void attachView(V view) {
        // The weak reference lets the view be collected even if the presenter outlives it.
        mView = new WeakReference<>(view);
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        mView.clear();
        if (mDetachCallbacks != null && !mDetachCallbacks.isEmpty()) {
            for (int i = 0; i < mDetachCallbacks.size(); i++) {
                mDetachCallbacks.get(i).onViewDetached();
            }
        }

        mView = null;
    }

    @Override
    public boolean isViewAttached() {
        return getView() != null;
    }

    @Override
    public void addDetachCallback(DetachCallback callback) {
        // The list is created on first registration. Callbacks run in insertion order and stay
        // registered after a detach.
        if (mDetachCallbacks == null) {
            mDetachCallbacks = new ArrayList<>();
        }
        mDetachCallbacks.add(callback);
    }

    public void setModel(M model) {
        mModel = model;
    }

    @Override
    public V getView() {
        return mView != null ? mView.get() : null;
    }

    @Override
    public M getModel() {
        return mModel;
    }

}
