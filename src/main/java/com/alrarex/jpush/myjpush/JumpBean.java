/*
 * Serializable holder for an extras string and an inner serializable jumpType holder.
 */
package com.alrarex.jpush.myjpush;

import java.io.Serializable;

/**
 * 极光推送跳转功能类
 */
public class JumpBean implements Serializable {
    private String message_extras_key;

    class MesssageExtras implements Serializable {
        private String jumpType;
    }
}
