/*
 * Dagger members injector that fills a presenter's mModel field from a model provider. create
 * builds an injector for a given provider. Each injectMembers call takes one model from the
 * provider and passes it to injectMModel. injectMModel writes the protected field directly, which
 * works because this class is in the presenter's package.
 */
package com.coder.zzq.mvp.presenter;

import com.coder.zzq.mvp.StormBaseMvpMembers;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StormBaseMvpPresenter_MembersInjector<V extends StormBaseMvpMembers.View,
        M extends StormBaseMvpMembers.Model>
        implements MembersInjector<StormBaseMvpPresenter<V, M>> {

    private final Provider<M> mModelProvider;

    public StormBaseMvpPresenter_MembersInjector(Provider<M> modelProvider) {
        this.mModelProvider = modelProvider;
    }

    public static <V extends StormBaseMvpMembers.View, M extends StormBaseMvpMembers.Model>
    MembersInjector<StormBaseMvpPresenter<V, M>> create(Provider<M> modelProvider) {
        return new StormBaseMvpPresenter_MembersInjector(modelProvider);
    }

    @Override
    public void injectMembers(StormBaseMvpPresenter<V, M> instance) {
        injectMModel(instance, mModelProvider.get());
    }

    public static <V extends StormBaseMvpMembers.View, M extends StormBaseMvpMembers.Model>
    void injectMModel(StormBaseMvpPresenter<V, M> instance, M mModel) {
        instance.mModel = mModel;
    }
}
