/*
 * Offers a report method with an empty body, so calls have no effect, and a shared formatter for
 * timestamps with two-digit years.
 */
package com.galvizo.jicesdk.network;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.SimpleDateFormat;

public class ReportUtils {
    public static void report(Context context, String cid, String action, String src, String jsonData) {

    }

    /**
     * SimpleDateFormat is not thread-safe, so concurrent users of this shared instance need
     * outside synchronization.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
}
