/*
 * Resolves a directory for photo files, creates it when missing and returns its absolute path.
 */
package com.capgemini.app.util;

import android.os.Environment;

import com.bellatra.lrapp.JLRApplication;

import java.io.File;

/**
 * Where the app keeps the photos it takes or crops.
 */
public class PathUtils {

    /**
     * The app's pictures folder, made if it does not exist yet.
     */
    public static String getPhotoPath() {
        File dir = JLRApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the fallback is
        // a "photo" folder in internal app storage.
        if (dir == null) {
            dir = new File(JLRApplication.getInstance().getFilesDir(), "photo");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
