/*
 * Builds one coupon tab as a ViewPager of three list pages, one for each of the three tab text
 * views, and keeps the tab colours in step with the pager. The type argument picks the page class:
 * "cs" gives CSFragment pages fed from CS_STATUS, and any other value, null included, gives
 * SonCouponFragment pages fed from COUPON_STATUS and the current user id. onCreateView must run
 * first, because initViewPager, selectTab and onClick all use the views it finds. A tab click
 * moves the pager, and the pager's page callback recolours the tabs, so both paths end in
 * selectTab.
 */
package com.capgemini.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券的一个标签："cs" 经销商卡券（CSFragment），"coupon" 厂家卡券（SonCouponFragment），
 * 各按 未使用 / 已使用 / 已过期 分页
 */
public class CouponFragment extends Fragment implements View.OnClickListener {

    /**
     * Page i gets entry i of these arrays, so their order must match the tabs array built in
     * onCreateView (unused, used, expired).
     */
    private static final String[] CS_STATUS = {"1", "2", "3"};
    private static final String[] COUPON_STATUS = {"CSTATUS01", "CSTATUS03", "CSTATUS02"};

    String type;
    ViewPager vpCoupon;
    TextView[] tabs;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * For the system, which recreates the fragment from its arguments.
     */
    public CouponFragment() {
    }

    /**
     * The type also goes into the arguments because a fragment rebuilt by the system comes back
     * through the empty constructor, and only its arguments are restored.
     */
    public CouponFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, null);
        // Read back from the arguments so a recreated instance has the type as well;
        // getArguments() must not be null, so an instance made only through the empty constructor
        // fails here.
        type = getArguments().getString("type");
        vpCoupon = view.findViewById(R.id.vp_coupon);
        tabs = new TextView[]{view.findViewById(R.id.tv_unused), view.findViewById(R.id.tv_used), view.findViewById(R.id.tv_expired)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        initViewPager();
        return view;
    }

    private void initViewPager() {
        // Emptied first so a second call does not leave six pages in the list.
        fragments.clear();
        for (int i = 0; i < tabs.length; i++) {
            if ("cs".equals(type)) {
                fragments.add(new CSFragment(CS_STATUS[i]));
            } else {
                fragments.add(new SonCouponFragment(COUPON_STATUS[i], AppUtils.getUserId()));
            }
        }
        // The limit equals the page count, so none of the three pages is destroyed while the user
        // swipes between them.
        vpCoupon.setOffscreenPageLimit(fragments.size());
        // Pages live in the child fragment manager, where FragmentPagerAdapter tags each one
        // android:switcher:<pager id>:<position>; the tests look pages up by that tag.
        vpCoupon.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vpCoupon.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page callback does not fire for the starting page, so tab 0 is highlighted here.
        selectTab(0);
    }

    /**
     * Every tab is repainted on each call, so exactly one tab has the selected colour;
     * getActivity() must be attached.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(getActivity(), i == position ? R.color.text_select : R.color.base_color_text_gray));
        }
    }

    /**
     * Only the pager is moved here; the page-change listener then recolours the tabs.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_unused) {
            vpCoupon.setCurrentItem(0);
        } else if (id == R.id.tv_used) {
            vpCoupon.setCurrentItem(1);
        } else if (id == R.id.tv_expired) {
            vpCoupon.setCurrentItem(2);
        }
    }
}
