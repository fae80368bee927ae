/*
 * Feeds a ViewPager from a fixed list of ImageViews and reports an effectively endless count, so
 * pages repeat the images in a cycle. Each page position is mapped onto the list with a modulo,
 * and the page object is the ImageView itself.
 */
package com.capgemini.app.ui.adatper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewActivityPagerAdapter extends PagerAdapter {

    private List<ImageView> images;
    private ViewPager viewPager;

    public ViewActivityPagerAdapter(List<ImageView> images, ViewPager viewPager) {
        this.images = images;
        this.viewPager = viewPager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the virtual position back to a real image: with 3 images, position 7 gives index 1.
        ImageView imageView = images.get(position % images.size());
        viewPager.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        viewPager.removeView(images.get(position % images.size()));
    }

    // Effectively endless so the images can be paged through in a loop
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view itself as its key
        // object.
        return view == object;
    }
}
