/*
 * Dagger members injector for MyFragment: it keeps a presenter provider and, when injectMembers
 * runs, takes one presenter from it and gives it to the fragment through the base fragment's
 * setPresenter injector.
 */
package com.capgemini.app.ui.fragment;

import cn.com.obnoro.personal_center.PersonalCenterContract;

import com.coder.zzq.mvp.view.fragment.StormMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<PersonalCenterContract.Presenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<PersonalCenterContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<PersonalCenterContract.Presenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // get() is called on each injection, so each fragment gets whatever instance the provider
    // yields at that moment.
    StormMvpFragment_MembersInjector.injectSetPresenter(instance, presenterProvider.get());
  }
}
