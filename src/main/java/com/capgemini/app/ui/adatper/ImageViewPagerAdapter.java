/*
 * Pages through a list of image paths or URLs in a ViewPager. A new ImageView is created for each
 * page when it is instantiated, loaded with Glide, and removed when the page is destroyed. The
 * view itself is the page key, and isViewFromObject compares it by identity.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {

    Context mContext;
    List<String> mList;

    public ImageViewPagerAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The page count follows the list given to the constructor, which therefore has to be
        // non-null.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh ImageView is created for every page; no views are reused between pages.
        ImageView img = new ImageView(mContext);
        Glide.with(mContext).load(mList.get(position)).into(img);
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // The view is added to the container before it is returned, and destroyItem removes the
        // same object.
        container.addView(img);
        return img;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
