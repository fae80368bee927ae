/*
 * A wrapper only: the user sits under obj and is read through getObj, which returns null if
 * nothing was stored there.
 */
package com.bellatra.lrapp.personalCenter;

import java.io.Serializable;

/**
 * 旧版本保存在 SPUtils "user" 中的登录结果，obj 为用户。
 */
public class User implements Serializable {
    private com.capgemini.app.bean.User obj;

    public com.capgemini.app.bean.User getObj() {
        return obj;
    }
}
