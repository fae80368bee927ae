/*
 * Reports an endless page count and maps every page position to one of a short list of views by
 * position % views.size(); with three views, position 7 shows views.get(1). Pages are never
 * removed in destroyItem, and instantiateItem detaches a view from its current parent before
 * adding it.
 */
package com.capgemini.app.ui.adatper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Endless banner pager: page positions map onto the views with modulo, so the caller may start
 * in the middle and page both ways.
 */
public class ViewPagerBannerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewPagerBannerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages; views must not be empty, or the modulo in instantiateItem
        // divides by zero.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position % views.size());
        // With few banners one view serves several neighbouring positions, so it is moved here
        // instead of being added twice.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view may already be showing at another position; it is moved in instantiateItem.
    }
}
