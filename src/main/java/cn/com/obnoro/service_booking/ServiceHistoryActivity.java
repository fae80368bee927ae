/*
 * Shows two history lists as tabs in a ViewPager, each a ServiceBookingHistoryFragment created
 * with a different query key. initView binds the views, installs the pager adapter and links the
 * TabLayout to it. It then posts a call that resizes each tab view by reflection. The back button
 * finishes the activity.
 */
package cn.com.obnoro.service_booking;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.bellatra.jaguarchina.R;

import java.lang.reflect.Field;

/**
 * 预约历史记录
 */
public class ServiceHistoryActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView mPageTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public void initView() {
        // Must run before any bound field is used; it fills back, mPageTitle, mTabLayout and
        // mViewPager from the layout.
        ButterKnife.bind(this);
        mPageTitle.setText("历史记录");
        // The pages are fixed: index 0 is service bookings and any other index is pick-up and
        // delivery, while getCount limits positions to 0 and 1.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? ServiceBookingHistoryFragment.newInstance("searchServiceBookingsHistory") :
                        ServiceBookingHistoryFragment.newInstance("searchServicePickUpHistory");
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "预约服务" : "取送车服务";
            }
        });

        // Creates one tab per adapter page, titled by getPageTitle, and keeps the selected tab and
        // the pager in step.
        mTabLayout.setupWithViewPager(mViewPager);


        ServiceHistoryActivity activity = this;
        // Posted, so the resize runs later on the UI thread, after initView has returned, rather
        // than during view setup.
        mTabLayout.post(() -> setIndicator(activity.mTabLayout,25,25));
    }


    @Override
    public int getLayoutId() {
        return com.bellatra.lrapp.R.layout.activity_service_history2;
    }

    /**
     * Reads the field slidingTabIndicator declared on the TabLayout's runtime class, then gives
     * every tab view in that strip an equal width and the given side margins in dip.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display density and truncates the result; for
        // example, 25 dip at density 3.0 gives 75 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 splits the strip equally among the tabs, and the margins
            // then narrow each tab on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {

        // Finishes only when the clicked view's id matches the back id from the lrapp R class.
        if (view.getId() == com.bellatra.lrapp.R.id.back) {
            finish();
        }
    }
}
