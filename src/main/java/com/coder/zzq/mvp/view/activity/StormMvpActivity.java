/*
 * Base activity that runs a fixed setup order in onCreate: read intent extras, inject
 * dependencies, adjust the window, set the layout unless it is NO_CONTENT_LAYOUT, bind views with
 * ButterKnife, call initView, then let the presenter react to the page load. The presenter arrives
 * through the injectable setPresenter, which also attaches this activity to it, and onDestroy
 * detaches it.
 */
package com.coder.zzq.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.coder.zzq.mvp.StormMvpMembers;

import javax.inject.Inject;

/**
 * Base MVP model Activity, we can use it as the base activity and handle some global common behavior
 */
public abstract class StormMvpActivity<P extends StormMvpMembers.Presenter>
        extends AppCompatActivity
        implements StormMvpMembers.View<P> {

    public static final int NO_CONTENT_LAYOUT = 0;

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractIntentExtra(getIntent());
        // Injection here runs setPresenter, so the presenter is attached before doOnPageLoad is
        // called. If nothing is injected, getPresenter stays null and the call below is skipped.
        injectDependencies();

        processWindow();

        if (provideContentLayout() != NO_CONTENT_LAYOUT) {
            setContentView(provideContentLayout());
        }
        // Binding comes after the layout is set so the bound views exist.
        ButterKnife.bind(this);
        initView();

        if (null != getPresenter()) {
            getPresenter().doOnPageLoad();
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
    protected void onDestroy() {
        super.onDestroy();
        if (null != getPresenter()) {
            getPresenter().detachView();
        }
    }

    @Override
    public abstract void showLoadingIndicator(String prompt);

    @Override
    public abstract void hideLoadingIndicator();

}
