package com.capgemini.app.view;

import com.capgemini.app.bean.User;
import com.tortavo.base.view.IBaseView;

/**
 * Desc  微信
 */

public interface WxView extends IBaseView<User> {

}
