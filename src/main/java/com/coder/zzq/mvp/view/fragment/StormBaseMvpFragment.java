/*
 * Runs a fixed presenter lifecycle. In onCreateView, injectDependencies and attachView come first,
 * then inflation and ButterKnife binding; initView and startUp run in onViewCreated; unbinding and
 * detachView run in onDestroyView. Subclasses supply the layout id and initView and set mPresenter
 * through setPresenter, normally from injectDependencies. With no presenter set, every call on it
 * is skipped.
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

import com.coder.zzq.mvp.StormBaseMvpMembers;

/**
 * Base MVP pattern fragment, the fragment counterpart of StormBaseMvpActivity.
 * <p>
 * Steps in onCreateView:
 * 1. injectDependencies to let dagger works, then Presenter#attachView(View);
 * 2. the content layout is inflated and {@link ButterKnife} binds it, then {@link #initView()} is called;
 * 3. Presenter#startUp(): Now can perform any business logic;
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class StormBaseMvpFragment<P extends StormBaseMvpMembers.Presenter> extends Fragment
        implements StormBaseMvpMembers.View<P> {

    protected P mPresenter;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter must be set here, before the attach check below; a presenter set later is
        // never attached.
        injectDependencies();
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View contentView = inflater.inflate(provideContentLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initView, and initView finishes before startUp, so the presenter
        // can rely on them.
        initView();
        if (getPresenter() != null) {
            getPresenter().startUp();
        }
    }

    protected void injectDependencies() {
    }

    @LayoutRes
    protected abstract int provideContentLayout();

    protected abstract void initView();

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view recreated from the back stack goes through onCreateView again, so each attachView
        // is paired with one detachView here.
        mUnbinder.unbind();
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
    }

    @Override
    public void showLoadingIndicator(String prompt) {
    }

    @Override
    public void hideLoadingIndicator() {
    }
}
