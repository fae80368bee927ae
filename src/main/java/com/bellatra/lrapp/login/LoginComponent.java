/*
 * Dagger component built from LoginModule; injectFor fills a LoginActivity's dependencies.
 */
package com.bellatra.lrapp.login;

import com.capgemini.app.ui.activity.LoginActivity;

import dagger.Component;

@Component(modules = LoginModule.class)
public interface LoginComponent {
    void injectFor(LoginActivity mlogin);

}
