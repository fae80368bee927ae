/*
 * Unlike StormBaseMvpFragment, the presenter is attached from setPresenter rather than in
 * onCreateView, nothing here calls doOnPageLoad, and the loading-indicator methods are left to
 * subclasses.
 */
package com.coder.zzq.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coder.zzq.mvp.StormMvpMembers;

import javax.inject.Inject;

/**
 * Base MVP model Fragment, the fragment counterpart of StormMvpActivity: dependencies are injected
 * (the presenter attaches itself through setPresenter), the layout from provideLayoutRes is
 * inflated and bound, then initView runs.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class StormMvpFragment<P extends StormMvpMembers.Presenter> extends Fragment
        implements StormMvpMembers.View<P> {

    protected P mPresenter;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection here reaches the @Inject setPresenter, which attaches the presenter before the
        // layout is inflated, so attachView cannot rely on views.
        injectDependencies();
        View contentView = inflater.inflate(provideLayoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only initView runs here; doOnPageLoad is not called.
        initView();
    }

    // Without an override no presenter is set, and the detachView call in onDestroyView is
    // skipped.
    protected void injectDependencies() {
    }

    @LayoutRes
    protected abstract int provideLayoutRes();

    protected abstract void initView();

    @Override
    @Inject
    public void setPresenter(P presenter) {
        mPresenter = presenter;
        if (null != this.mPresenter) {
            this.mPresenter.attachView(this);
        }
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, while attach happens only when setPresenter is called, for
        // example again through injectDependencies when the view is recreated.
        mUnbinder.unbind();
        if (null != getPresenter()) {
            getPresenter().detachView();
        }
    }

    @Override
    public abstract void showLoadingIndicator(String prompt);

    @Override
    public abstract void hideLoadingIndicator();
}
