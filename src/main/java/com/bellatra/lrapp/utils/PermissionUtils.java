/*
 * Checks and requests runtime permissions. lacksPermissions decides whether to ask at all.
 * checkPermissions starts the system request, whose answer arrives later in the activity.
 * startSystemPermission sends the user to the settings page to grant them by hand.
 */
package com.bellatra.lrapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions.
 */
public class PermissionUtils {

    /**
     * Whether any of the permissions is not granted yet.
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted. An empty array lacks nothing and gives false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult with
     * the request code.
     */
    public static void checkPermissions(Activity activity, int requestCode, String[] permissions) {
        // Every listed permission is requested, including those already granted.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Opens the app's page in the system settings, where permissions can be allowed.
     */
    public static void startSystemPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: Uri carrying this app's package name selects this app's details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
