/*
 * Feeds a fixed list of fragments to a ViewPager, page i being fragments.get(i); the count and
 * items come straight from the list passed to the constructor.
 */
package com.capgemini.app.ui.adatper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of the guide pages shown on first start, one fragment each.
 */
public class GuideAdater extends FragmentPagerAdapter {

    /**
     * The caller's list, kept by reference.
     */
    private ArrayList<Fragment> fragments;

    public GuideAdater(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
