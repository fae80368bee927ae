/*
 * Builds a popup of three text rows in code, anchored to the bottom of the window, and turns a tap
 * into a camera or gallery launch through PhotoUtils. Every tap first dismisses the popup. The
 * camera path checks the camera permission, then gives the camera the caller's file as a shareable
 * URI. The gallery path checks the storage permission first, and Cancel does nothing beyond
 * dismissing.
 */
package com.bellatra.lrapp.personalCenter.popup;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bellatra.lrapp.utils.PhotoUtils;

import java.io.File;

/**
 * 从底部弹出的头像来源选择：拍照、从相册选择、取消。
 * 拍照结果以请求码161返回，相册以160返回；缺少权限时先以请求码3（相机）或4（存储）申请，由Activity在授权后继续。
 */
public class PopupWindowFromDown extends PopupWindow implements View.OnClickListener {

    /**
     * Where the camera writes the photo; the activity crops from it when 161 comes back.
     */
    public static Uri imageUri;

    private Activity activity;
    /**
     * The file the camera writes the photo to; the caller supplies it, and nothing here creates
     * it.
     */
    private File fileUri;
    private TextView tvCamera;
    private TextView tvAlbum;
    private TextView tvCancel;

    public PopupWindowFromDown(Activity activity, File fileUri) {
        super(activity);
        this.activity = activity;
        this.fileUri = fileUri;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        tvCamera = item("拍照");
        tvAlbum = item("从相册选择");
        tvCancel = item("取消");
        content.addView(tvCamera);
        content.addView(tvAlbum);
        content.addView(tvCancel);

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, with a background set, lets a tap outside the
        // popup or Back dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView item(String text) {
        TextView view = new TextView(activity);
        // Converts 14dp of padding into pixels; at a density of 3.0 that is 42px.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        view.setOnClickListener(this);
        return view;
    }

    public void showPopupWindow() {
        // Anchored to the decor view, so the popup sits at the bottom of the whole window whatever
        // the current layout is.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs first, so the popup is gone whichever branch follows; that is why Cancel
        // needs no branch of its own.
        dismiss();
        if (v == tvCamera) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 3);
            } else {
                // imageUri is static and is overwritten on every camera tap, so only the URI of
                // the latest photo is kept.
                imageUri = Uri.fromFile(fileUri);
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", fileUri);
                }
                PhotoUtils.takePicture(activity, imageUri, 161);
            }
        } else if (v == tvAlbum) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
            } else {
                PhotoUtils.openPic(activity, 160);
            }
        }
    }
}
