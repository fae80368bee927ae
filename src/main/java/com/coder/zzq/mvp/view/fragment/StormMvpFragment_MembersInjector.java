/*
 * Dagger members injector for the fragment base. create wraps a presenter provider. Each
 * injectMembers call takes one presenter from it and passes it to the fragment's setPresenter, so
 * whatever that setter does runs during injection.
 */
package com.coder.zzq.mvp.view.fragment;

import com.coder.zzq.mvp.StormMvpMembers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StormMvpFragment_MembersInjector<P extends StormMvpMembers.Presenter> implements MembersInjector<StormMvpFragment<P>> {
    private final Provider<P> presenterProvider;

    public StormMvpFragment_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static < P extends StormMvpMembers.Presenter> MembersInjector<StormMvpFragment<P>> create(Provider<P> presenterProvider) {
        return new StormMvpFragment_MembersInjector<P>(presenterProvider);
    }

    @Override
    public void injectMembers(StormMvpFragment<P> instance) {
        injectSetPresenter(instance, presenterProvider.get());
    }

    public static < P extends StormMvpMembers.Presenter> void injectSetPresenter(StormMvpFragment<P> instance, P presenter) {
        instance.setPresenter(presenter);
    }
}
