// Stand-in for VersionUpdater (not served here): how long a prompt the user put off stays silent.
package com.coder.zzq.version_updater.bean;

public class IgnorePeriod {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private int days;

    public static IgnorePeriod create() {
        return new IgnorePeriod();
    }

    public IgnorePeriod days(int days) {
        this.days = days;
        return this;
    }

    public IgnorePeriod combine() {
        return this;
    }

    public long toMillis() {
        return days * DAY;
    }
}
