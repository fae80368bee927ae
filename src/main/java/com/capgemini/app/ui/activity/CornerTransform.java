/*
 * A Glide bitmap transformation that center-crops an image to the requested size, then repaints it
 * with all four corners rounded by a fixed radius. equals, hashCode and updateDiskCacheKey all
 * combine the same id with the radius. As a result, transforms with equal radii share cache
 * entries and transforms with different radii do not.
 */
package com.capgemini.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 圆角转换
 */
public class CornerTransform extends CenterCrop {
    /**
     * Glide caches by this id together with the radius.
     */
    private static final String ID = "com.bellatra.lrapp" + "CornerTransform.1";
    /**
     * The id is encoded once with the charset defined by Glide's Key interface and fed into every
     * disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private static final int VERSION = 1;
    /**
     * The radius belongs to each instance.
     */
    private float radius;

    /**
     * The pixel radius is stored as a float, so 12 becomes 12.0f.
     */
    public CornerTransform(int radius) {

        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs first, so the rounded corners fall on the edges of the output rather than
        // on the uncropped source.
        Bitmap transformed = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, transformed);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled bitmap of the cropped size when one is available and creates one
        // otherwise; ARGB_4444 keeps an alpha channel for the transparent corners.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        Path path = new Path();
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The eight values are x and y radii for the top-left, top-right, bottom-right and
        // bottom-left corners, all equal here.
        path.addRoundRect(rectF, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Example: radius 10f contributes Float.floatToIntBits(10f), which is 1092616192, added to
        // 31 times the id's hash.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius enters the key as the four big-endian bytes of its float value.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
