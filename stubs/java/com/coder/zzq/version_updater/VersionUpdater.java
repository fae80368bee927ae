// Stand-in for VersionUpdater (not served here): compares the remote version the app fetched with the installed one and prompts to download the new apk.
package com.coder.zzq.version_updater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.coder.zzq.toolkit.Toolkit;
import com.coder.zzq.version_updater.bean.IgnorePeriod;
import com.coder.zzq.version_updater.util.UpdateUtil;

public class VersionUpdater {

    public interface UpdateCondition {
        boolean shouldUpdate(int localVersionCode, int remoteVersionCode);
    }

    public static class Builder {
        private int remoteVersionCode;
        private String remoteVersionName;
        private String remoteVersionDesc;
        private String remoteApkUrl;
        private boolean forceUpdate;
        private UpdateCondition updateCondition;
        private IgnorePeriod ignorePeriod;
        private LifecycleOwner observer;

        public Builder remoteVersionCode(int remoteVersionCode) {
            this.remoteVersionCode = remoteVersionCode;
            return this;
        }

        public Builder remoteVersionName(String remoteVersionName) {
            this.remoteVersionName = remoteVersionName;
            return this;
        }

        public Builder remoteVersionDesc(String remoteVersionDesc) {
            this.remoteVersionDesc = remoteVersionDesc;
            return this;
        }

        public Builder remoteApkUrl(String remoteApkUrl) {
            this.remoteApkUrl = remoteApkUrl;
            return this;
        }

        public Builder forceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder updateCondition(UpdateCondition updateCondition) {
            this.updateCondition = updateCondition;
            return this;
        }

        public Builder ignorePeriod(IgnorePeriod ignorePeriod) {
            this.ignorePeriod = ignorePeriod;
            return this;
        }

        /**
         * The screen the prompt shows on; it is closed with the screen.
         */
        public Builder observer(LifecycleOwner observer) {
            this.observer = observer;
            return this;
        }

        public VersionUpdater build() {
            return new VersionUpdater(this);
        }
    }

    private static final String PREFS = "version_updater";
    private static final String IGNORED_VERSION = "ignored_version";
    private static final String IGNORED_UNTIL = "ignored_until";

    private Builder config;

    private VersionUpdater(Builder config) {
        this.config = config;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Prompts when the remote version is newer, the update condition holds and the user has not put this version
     * off within the ignore period.
     */
    public void autoCheck() {
        int local = UpdateUtil.getLocalVersionCode();
        if (config.remoteVersionCode <= local) {
            return;
        }
        if (config.updateCondition != null && !config.updateCondition.shouldUpdate(local, config.remoteVersionCode)) {
            return;
        }
        SharedPreferences prefs = prefs();
        if (!config.forceUpdate && prefs.getInt(IGNORED_VERSION, -1) == config.remoteVersionCode
                && System.currentTimeMillis() < prefs.getLong(IGNORED_UNTIL, 0)) {
            return;
        }
        prompt();
    }

    /**
     * The user asked: prompts whenever the remote version is newer, else says the app is up to date.
     */
    public void manualCheck() {
        if (config.remoteVersionCode > UpdateUtil.getLocalVersionCode()) {
            prompt();
        } else {
            Toast.makeText(Toolkit.getContext(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    private void prompt() {
        final Context context = (Context) config.observer;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (config.remoteVersionName == null ? "" : config.remoteVersionName))
                .setMessage(config.remoteVersionDesc)
                .setCancelable(!config.forceUpdate)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.remoteApkUrl)));
                    }
                });
        if (!config.forceUpdate) {
            builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    long period = config.ignorePeriod == null ? 0 : config.ignorePeriod.toMillis();
                    prefs().edit()
                            .putInt(IGNORED_VERSION, config.remoteVersionCode)
                            .putLong(IGNORED_UNTIL, System.currentTimeMillis() + period)
                            .apply();
                }
            });
        }
        final AlertDialog dialog = builder.show();
        config.observer.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialog.dismiss();
                }
            }
        });
    }

    private SharedPreferences prefs() {
        return Toolkit.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
