package com.tencent.imsdk.utils;

import android.os.Build;

// Stands in for the Tencent IM SDK's IMFunc: the device brand, which picks the vendor push.
public class IMFunc {
    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
