/*
 * Bitmap helpers for saving a bitmap as a PNG on external storage, cutting it to a centred circle,
 * re-encoding it as a JPEG of at most 2048 KB in the app photo directory, freeing bitmaps, and
 * opening the Matisse image picker. The methods share no state. compressImage recycles its input
 * through recycleBitmap, so a caller must not draw or reuse that bitmap after the call. savePhoto
 * and compressImage report failure differently: savePhoto returns null, while compressImage still
 * returns the File even when writing failed.
 */
package com.bellatra.lrapp.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.capgemini.app.util.PathUtils;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.helpService.onlineHelp.GifSizeFilter;
import com.bellatra.lrapp.helpService.onlineHelp.Glide4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description: 图片工具类
 */
public class ImageUtils {

    public static String savePhoto(Bitmap bitmap, String path, String fileName) {
        File file;
        String imagePath = null;
        // When external storage is not mounted nothing is written and null is returned; imagePath
        // is set only after compress reports success, so a null bitmap also yields null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File destDir = new File(path);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            file = new File(path, fileName + ".png");
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                if (bitmap != null) {
                    // PNG is lossless, so the quality argument 30 does not shrink the output.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 30, outputStream)) {
                        imagePath = file.getPath();
                        outputStream.flush();
                    }
                }
            } catch (FileNotFoundException e) {
                // A failed open or write deletes the partly written file, and the method returns
                // null because imagePath was never set.
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imagePath;
    }


    /**
     * 转圆型bitmap
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left,top,right,bottom,dst_left,dst_top,dst_right,dst_bottom;
        // The output is a square whose side is the shorter edge. For a 200x300 bitmap the source
        // is the top square (0,0)-(200,200). For 300x200, clip is 50 and the source is the centre
        // (50,0)-(250,200). An odd difference truncates: 301x200 gives clip 50 and a 201-wide
        // source scaled into 200.
        if (width <= height) {
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        // Starts from a fully transparent canvas so the corners outside the disc stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        // A rounded rect with radius equal to half the side is an opaque disc. It must be drawn
        // first: SRC_IN then keeps bitmap pixels only where this disc already has alpha.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);

        return output;
    }

    /**
     * 压缩图片
     */
    public static File compressImage(Bitmap bitmapOrg, String name) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmapOrg.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Sizes are in whole KB from integer division, so up to 2048 KB is accepted. Example: 3 MB
        // at quality 100, 2.5 MB at 90, 1.9 MB at 80, which ends the loop with quality 80.
        while (baos.toByteArray().length / 1024 > 2048) {
            baos.reset();
            quality -= 10;
            bitmapOrg.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            int length1 = baos.toByteArray().length / 1024;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = sdf.format(new Date(System.currentTimeMillis()));
        // name is used as given, with no extension added, inside PathUtils.getPhotoPath(). The
        // File is returned even if opening or writing failed, so it may not exist.
        File file = new File(PathUtils.getPhotoPath(), name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {

                LogUtils.error(e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            LogUtils.error(e.getMessage());

            e.printStackTrace();
        }
        // The input bitmap is recycled here, after its bytes are already in baos.
        recycleBitmap(bitmapOrg);
        return file;
    }

    /**
     * 回收 Bitmap 对象
     * 参数为可变参数
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        // Accepts a null array and skips null or already recycled entries, so passing the same
        // bitmap twice recycles it once.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    /**
     * 动态图片选择
     *
     * @param activity    上下文
     * @param REQUEST_XRP 返回码
     */
    public static void getPicture(Activity activity, int REQUEST_XRP) {
        // Configures the picker for images only, with numbered selection of up to three items, no
        // camera entry and portrait orientation. The chosen items come back to the activity's
        // onActivityResult under REQUEST_XRP.
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(false)
                .captureStrategy(
                        new CaptureStrategy(true, activity.getPackageName() + ".fileprovider", "test"))
                .maxSelectable(3)
                .addFilter(
                        new GifSizeFilter(
                                320, 320, 5 * 1024 * 1024)) //图片过滤
                .gridExpectedSize(
                        activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())  // for glide-V4
                .setOnSelectedListener(
                        new OnSelectedListener() {
                            @Override
                            public void onSelected(
                                    @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                            }
                        })
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(
                        new OnCheckedListener() {
                            @Override
                            public void onCheck(boolean isChecked) {
                            }
                        })
                .forResult(REQUEST_XRP); // 设置作为标记的请求码

    }


}
