/*
 * Supplies HomeActivityListFragment pages to a ViewPager, one for each string in list, paired with
 * the integer at the same index in list_p. getCount follows list, so list_p must be at least as
 * long as list. Each page's fragment gets the whole string list, its own integer and its position.
 * setPrimaryItem records the fragment currently shown, and getCur returns it.
 */
package com.capgemini.app.ui.adatper;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.capgemini.app.ui.fragment.HomeActivityListFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityPagerAdapter2 extends FragmentStatePagerAdapter {

    ArrayList<String> list;
    List<Integer> list_p;
    public List<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public void setList_p(List<Integer> list_p) {
        this.list_p = list_p;
    }

    /**
     * Holds the last fragment passed to setPrimaryItem. It is null until the pager first sets a
     * primary item.
     */
    HomeActivityListFragment zitieDetailFragment;

    public HomeActivityPagerAdapter2(FragmentManager fm, ArrayList<String> list ,List<Integer>  list_p) {
        super(fm);
        this.list=list;
        this.list_p=list_p;
    }

    public HomeActivityListFragment getCur() {
        return zitieDetailFragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager passes the object it created for the current page. The cast holds because
            // getItem only returns HomeActivityListFragment.
            zitieDetailFragment = (HomeActivityListFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public HomeActivityListFragment getItem(int position) {
        // A negative position is clamped to 0 so that list_p.get never receives a negative index.
        if(position<0) position=0;

        return HomeActivityListFragment.getInstance("", list,list_p.get(position),position);
    }

    @Override
    public int getCount() {
        return list.size();
    }


}
