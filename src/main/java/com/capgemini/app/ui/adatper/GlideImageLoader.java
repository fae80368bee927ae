/*
 * Banner image loader that hands each path, whatever its type, to Glide to load into the given
 * ImageView.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
