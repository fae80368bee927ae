/*
 * Reports whether the current process runs a 64-bit runtime, and gives false whenever the answer
 * cannot be obtained.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Build;

import java.lang.reflect.Method;

public class SystemUtils {
    // Asks the runtime through reflection on VMRuntime whether the process runs as 64-bit.
    public static boolean is64Bit() {
        try {
            // Below API 21 the method returns false without checking anything.
            if (Build.VERSION.SDK_INT < 21)
                return false;

            Class<?> cls = Class.forName("dalvik.system.VMRuntime");
            if (null == cls)
                return false;

            Method getRuntime = cls.getDeclaredMethod("getRuntime", new Class<?>[0]);
            if (null == getRuntime)
                return false;

            // getRuntime is static, so it is invoked with a null receiver. The object it returns
            // becomes the target for is64Bit.
            Object runTime = getRuntime.invoke(null);
            if (null == runTime)
                return false;

            Method is64Bit = cls.getDeclaredMethod("is64Bit");
            if (null == is64Bit)
                return false;

            Object result = is64Bit.invoke(runTime);
            // A result that is not a Boolean counts as false.
            return result instanceof Boolean ? (Boolean) result : false;
        } catch (Throwable e) {
        }

        // Every reflection failure ends here as false, because the catch above swallows all
        // Throwables.
        return false;
    }
}
