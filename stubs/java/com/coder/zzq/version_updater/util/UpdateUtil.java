// Stand-in for VersionUpdater (not served here): the installed app's version code.
package com.coder.zzq.version_updater.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.coder.zzq.toolkit.Toolkit;

public class UpdateUtil {

    public static int getLocalVersionCode() {
        Context context = Toolkit.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
