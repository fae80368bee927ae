// Stand-in for SmartShow (not served here): starts the toast library with the application context.
package com.coder.zzq.smartshow.core;

import android.app.Application;

import com.coder.zzq.toolkit.Toolkit;

public class SmartShow {

    public static void init(Application application) {
        Toolkit.init(application);
    }
}
