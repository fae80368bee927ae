// Stand-in for VersionUpdater (not served here): starts the updater with the application context.
package com.coder.zzq.version_updater;

import android.content.Context;

import com.coder.zzq.toolkit.Toolkit;

public class VersionUpdaterInitializer {

    public static void initialize(Context context) {
        Toolkit.init(context);
    }
}
