/*
 * Dagger factory for the login presenter. It holds no state, so one shared INSTANCE serves every
 * create call. get, provideInstance and the proxy all end in LoginModule.providesLoginPresenter.
 */
package com.bellatra.lrapp.login;

import com.bellatra.lrapp.login.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidesLoginPresenterFactory implements Factory<LoginContract.Presenter> {
  private static final LoginModule_ProvidesLoginPresenterFactory INSTANCE =
      new LoginModule_ProvidesLoginPresenterFactory();

  @Override
  public LoginContract.Presenter get() {
    return provideInstance();
  }

  public static LoginContract.Presenter provideInstance() {
    return proxyProvidesLoginPresenter();
  }

  public static LoginModule_ProvidesLoginPresenterFactory create() {
    return INSTANCE;
  }

  public static LoginContract.Presenter proxyProvidesLoginPresenter() {
    // If the provider returns null, this throws NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        LoginModule.providesLoginPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
