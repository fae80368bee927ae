/*
 * Builds the login injector: injectFor hands a LoginActivity a new LoginPresenter through its
 * setPresenter injection point. LoginModule holds no state, so the component and its Builder keep
 * none either. Every injection gets a fresh presenter from the static provider.
 */
package com.bellatra.lrapp.login;

import com.capgemini.app.ui.activity.LoginActivity;
import com.capgemini.app.ui.activity.LoginActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  private DaggerLoginComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  public static LoginComponent create() {
    // Same as builder().build(), because no module instance is needed.
    return new Builder().build();
  }

  @Override
  public void injectFor(LoginActivity mlogin) {
    injectLoginActivity(mlogin);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectSetPresenter(
        instance, LoginModule_ProvidesLoginPresenterFactory.proxyProvidesLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private Builder() {}

    public LoginComponent build() {
      return new DaggerLoginComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      return this;
    }
  }
}
