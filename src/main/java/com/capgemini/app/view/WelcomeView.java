/*
 * Extends IBaseView with WelcomeBean as its type argument and adds two user-terms lookups, each
 * with a success callback taking UserTermsH5ByType and an error callback taking a message.
 */
package com.capgemini.app.view;

import com.capgemini.app.bean.UserTermsH5ByType;
import com.capgemini.app.bean.WelcomeBean;
import com.tortavo.base.view.IBaseView;

/**
 * 欢迎页面
 */

public interface WelcomeView extends IBaseView<WelcomeBean> {
    void getUserTermsH5ByTypeResult(UserTermsH5ByType userTermsH5ByType);

    void getUserTermsH5ByTypeErrorResult(String message);

    void getUserTermsH5ByTypeSecondResult(UserTermsH5ByType userTermsH5ByType);

    void getUserTermsH5ByTypeSecondErrorResult(String message);
}
