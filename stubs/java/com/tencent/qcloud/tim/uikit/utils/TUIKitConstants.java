package com.tencent.qcloud.tim.uikit.utils;

import android.os.Environment;

// Stands in for TUIKit's constants: where chat media (camera pictures) are written.
public class TUIKitConstants {
    public static final String MEDIA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tuikit/media";
}
