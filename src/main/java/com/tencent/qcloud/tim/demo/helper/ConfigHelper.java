/*
 * Returns TUIKit's shared configuration object as it is, without changing any setting.
 */
package com.tencent.qcloud.tim.demo.helper;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * Supplies the configuration TUIKit is initialised with.
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
