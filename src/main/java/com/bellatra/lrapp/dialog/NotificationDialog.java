/*
 * Keeps the constructing context so that a submit click can start a settings screen for this app's
 * package; a click on either button then dismisses the dialog. Touches outside don't close it.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.bellatra.lrapp.R;

/**
 * Asks the user to turn on notifications, so that pickup progress can reach them. Submit opens the
 * app's notification settings; cancel closes.
 */
public class NotificationDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public NotificationDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notification);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            Intent intent;
            // Android 8.0 and later have a screen for one app's notification settings, chosen by
            // EXTRA_APP_PACKAGE; earlier versions get the app's details screen, chosen by a
            // package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + mContext.getPackageName()));
            }
            mContext.startActivity(intent);
        }
        // Runs for both buttons, after the settings screen has been started on submit.
        this.dismiss();
    }
}
