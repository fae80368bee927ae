/*
 * Binds IBaseView to String and adds loginResult, which carries a User, plus login400Result and a
 * terms-version pair, all of which receive Strings.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.User;
import com.tortavo.base.view.IBaseView;

/**
 * 登录Fragment View
 */

public interface LoginView extends IBaseView<String> {
    void loginResult(User user);

    void login400Result(String msg);

    void updateUserTermsVersionByIdResult(String msg);

    void updateUserTermsVersionByIdErrorResult(String msg);
}
