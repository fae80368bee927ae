/*
 * Dagger members injector that writes a presenter from the provider straight into the fragment's
 * mPresenter field, with one provider call per injectMembers. It only sets the field and calls no
 * method on the fragment or on the presenter, so no attach step happens during this injection.
 */
package com.coder.zzq.mvp.view.fragment;

import com.coder.zzq.mvp.StormBaseMvpMembers;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StormBaseMvpFragment_MembersInjector<P extends StormBaseMvpMembers.Presenter>
        implements MembersInjector<StormBaseMvpFragment<P>> {

    private final Provider<P> mPresenterProvider;

    public StormBaseMvpFragment_MembersInjector(Provider<P> presenterProvider) {
        this.mPresenterProvider = presenterProvider;
    }

    public static <P extends StormBaseMvpMembers.Presenter>
    MembersInjector<StormBaseMvpFragment<P>> create(Provider<P> presenterProvider) {
        return new StormBaseMvpFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StormBaseMvpFragment<P> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends StormBaseMvpMembers.Presenter>
    void injectMPresenter(StormBaseMvpFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
