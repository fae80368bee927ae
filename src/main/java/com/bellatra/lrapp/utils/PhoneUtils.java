/*
 * Phone helpers: placing a call directly or after a confirm dialog, checking location providers,
 * validating a mobile number and scanning installed packages for one app. All are static and keep
 * no state. The call helpers need an Activity to start the call intent.
 */
package com.bellatra.lrapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.Uri;

import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;

import java.util.List;

/**
 * Phone features: calls, location service, installed apps, mobile numbers.
 */
public class PhoneUtils {

    /**
     * Dials the number (needs the CALL_PHONE permission).
     */
    public static void CallP(Activity activity, String phone) {
        // ACTION_CALL starts the call at once, without first showing the number in the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Asks whether to call the number, and calls it on consent.
     */
    public static void showCallPhoneDialog(Activity activity, String phone) {
        new CommomDialog(activity, R.style.dialog, phone, null, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The dialog closes on either answer; only consent places the call.
                if (confirm) {
                    CallP(activity, phone);
                }
                dialog.dismiss();
            }
        }).setPositiveButton("呼叫").setNegativeButton("取消").show();
    }

    /**
     * Whether location (GPS or network) is switched on.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts, so network-only location reports true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobileNO(String mobile) {
        // The pattern needs a leading 1, a second digit from 3 to 9 and nine more digits, 11 in
        // all. 13912345678 passes; 12912345678 and any 12-digit number fail.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Whether WeChat is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        // Flags 0 ask for basic package info only. The loop compares package names and returns at
        // the first match; an empty list gives false.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
