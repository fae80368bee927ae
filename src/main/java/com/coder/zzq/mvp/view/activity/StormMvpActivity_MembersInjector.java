/*
 * Dagger members injector for the activity base. Each injectMembers call takes one presenter from
 * the provider and passes it to setPresenter rather than writing the field. As a result, the
 * attach step inside setPresenter runs as part of injection.
 */
package com.coder.zzq.mvp.view.activity;

import com.coder.zzq.mvp.StormMvpMembers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StormMvpActivity_MembersInjector<P extends StormMvpMembers.Presenter>
        implements MembersInjector<StormMvpActivity<P>> {

    private final Provider<P> presenterProvider;

    public StormMvpActivity_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends StormMvpMembers.Presenter>
    MembersInjector<StormMvpActivity<P>> create(Provider<P> presenterProvider) {
        return new StormMvpActivity_MembersInjector<P>(presenterProvider);
    }

    @Override
    public void injectMembers(StormMvpActivity<P> instance) {
        injectSetPresenter(instance, presenterProvider.get());
    }

    public static <P extends StormMvpMembers.Presenter>
    void injectSetPresenter(StormMvpActivity<P> instance, P presenter) {
        instance.setPresenter(presenter);
    }
}
