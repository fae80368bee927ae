/*
 * Dagger module whose static provider returns a new LoginPresenter on each call, typed as the
 * contract's Presenter.
 */
package com.bellatra.lrapp.login;

import com.bellatra.lrapp.login.contract.LoginContract;
import com.bellatra.lrapp.login.contract.LoginPresenter;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    @Provides
    public static LoginContract.Presenter providesLoginPresenter() {
        return new LoginPresenter();
    }

}
