// Stand-in for the SmartShow toolkit (not served here): holds the application context the libraries were started with.
package com.coder.zzq.toolkit;

import android.content.Context;

public class Toolkit {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
