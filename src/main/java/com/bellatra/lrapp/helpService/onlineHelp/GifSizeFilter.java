/*
 * A Matisse filter that only looks at GIF items: it reads the image's width and height from the
 * content URI without decoding pixels, and refuses the item with a dialog cause when either is
 * below its minimum or the file is larger than the maximum. Items of other types pass, as
 * needFiltering checks them against constraintTypes.
 */
package com.bellatra.lrapp.helpService.onlineHelp;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * 图片选择过滤：GIF 图片的宽高不能小于最小值，大小不能超过上限
 */
public class GifSizeFilter extends Filter {

    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    /**
     * @param maxSizeInBytes e.g. 5 * Filter.K * Filter.K for 5M
     */
    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    /**
     * null lets the item through; a cause refuses it with a dialog.
     */
    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds only: decodeStream fills outWidth and outHeight and builds no bitmap.
        options.inJustDecodeBounds = true;
        try {
            InputStream in = context.getContentResolver().openInputStream(item.getContentUri());
            BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // item.size is compared in bytes, like mMaxSize.
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || item.size > mMaxSize) {
            // Turns bytes into megabytes with one decimal for the message, e.g. 5 * K * K gives
            // "5.0".
            String maxMb = String.format(Locale.CHINA, "%.1f", mMaxSize / (float) (K * K));
            return new IncapableCause(IncapableCause.DIALOG,
                    "GIF图片宽高不能小于" + mMinWidth + "x" + mMinHeight + "，大小不能超过" + maxMb + "M");
        }
        return null;
    }
}
