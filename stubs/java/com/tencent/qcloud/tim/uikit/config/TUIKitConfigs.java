package com.tencent.qcloud.tim.uikit.config;

// Stands in for TUIKit's configuration handed to TUIKit.init; the stand-in needs no settings from it.
public class TUIKitConfigs {
    private static final TUIKitConfigs sConfigs = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return sConfigs;
    }
}
