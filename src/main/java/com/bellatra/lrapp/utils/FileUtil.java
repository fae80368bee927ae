/*
 * Gives the app's file locations: a fixed picture file in internal storage, and the path behind a
 * Uri, which PhotoUtils works out with the application instance as context.
 */
package com.bellatra.lrapp.utils;

import android.content.Context;
import android.net.Uri;

import com.bellatra.lrapp.JLRApplication;

import java.io.File;

/**
 * Files of the app.
 */
public class FileUtil {

    /**
     * The file a picture for recognition (e.g. a licence photo) is saved to.
     */
    public static File getSaveFile(Context context) {
        // The name is the same on every call, so each new picture overwrites the previous one.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * The file path behind a picked file's Uri (a file: Uri, or a content: Uri of the media store).
     */
    public static String getPathFromUri(Uri uri) {
        return PhotoUtils.getPath(JLRApplication.getInstance(), uri);
    }
}
