package com.coder.zzq.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.coder.zzq.mvp.StormBaseMvpMembers;

/**
 * Base MVP pattern activity, you can use to build your business activity, add any feature do be
 * included as you can ensure they will about all Activity(like Theme processing)
 * <p>
 * Steps in onCreate:
 * 1. extractIntentExtra, then injectDependencies to let dagger works;
 * 2. Presenter#attachView(View);
 * 3. processWindow, then the content layout is set if one is provided;
 * 4. {@link ButterKnife#bind(android.app.Activity)} will let view bindings work, then {@link #initView()} is called;
 * 5. Presenter#startUp(): Now can perform any business logic;
 */
@SuppressWarnings("rawtypes")
public abstract class StormBaseMvpActivity<P extends StormBaseMvpMembers.Presenter> extends AppCompatActivity
        implements StormBaseMvpMembers.View<P> {

    protected P mPresenter;

    public static final int NO_CONTENT_LAYOUT = 0;

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractIntentExtra(getIntent());
        injectDependencies();
        // Null when injectDependencies does not supply a presenter; the page then works without
        // one and startUp and detachView are skipped.
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
        processWindow();
        // Layout is read twice, so provideContentLayout should return the same value on each call;
        // returning NO_CONTENT_LAYOUT leaves content setting to the subclass, e.g. inside
        // processWindow.
        if (provideContentLayout() != NO_CONTENT_LAYOUT) {
            setContentView(provideContentLayout());
        }
        // Binding must follow setContentView so the views exist; initView can then rely on bound
        // fields.
        ButterKnife.bind(this);
        initView();

        // Runs last so business logic sees a fully built view.
        if (getPresenter() != null) {
            getPresenter().startUp();
        }
    }

    protected void extractIntentExtra(Intent intent) {
    }

    protected void injectDependencies() {
    }

    protected void processWindow() {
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
    protected void onDestroy() {
        // detachView is skipped with no presenter, which also avoids its NullPointerException when
        // attachView never ran.
        super.onDestroy();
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
