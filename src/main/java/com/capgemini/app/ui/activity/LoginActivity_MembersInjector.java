/*
 * Supplies LoginActivity's presenter by taking one from the provider and passing it to the
 * activity's setPresenter; injectMembers calls get() once per injection, so whether instances are
 * shared depends on the provider.
 */
package com.capgemini.app.ui.activity;

import com.bellatra.lrapp.login.contract.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.Presenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Presenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  /**
   * Static entry point that lets a component inject a presenter it already holds, without a
   * provider.
   */
  public static void injectSetPresenter(
      LoginActivity instance, LoginContract.Presenter presenter) {
    instance.setPresenter(presenter);
  }
}
