/*
 * Shows the user's coupons for a chosen car. The header shows a car from the application's cached
 * car list, and a pager that the user cannot swipe holds two CouponFragment pages, one built with
 * "cs" and one with "coupon". initView sets the header first, so vin is filled before the pager is
 * installed, and then selects the cs tab. The rl_coupon and rl_cs tabs change the pager page and
 * swap both tab backgrounds together. Choosing another car from the popup updates vin, which
 * getVin exposes, and re-attaches both fragments.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.ui.fragment.CouponFragment;
import com.capgemini.app.widget.NoScrollViewPager;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.helpService.evhc.popupwindow.AddCarPoppupWindow;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.weight.CustomRoundAngleImageView;
import com.yanzhenjie.recyclerview.OnItemClickListener;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_car_img)
    CustomRoundAngleImageView ivCarImg;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_change)
    TextView tvCarChange;
    @BindView(R.id.my_viewpage)
    NoScrollViewPager myViewpage;
    /**
     * Read from the application instance in setCarTitle; null when no car list is cached.
     */
    CarBean.CarBeanBig cars;
    @BindView(R.id.rl_coupon)
    RelativeLayout mRlCoupon;
    @BindView(R.id.rl_cs)
    RelativeLayout mRlCs;
    /**
     * FragmentAdapter's constructor creates both fragments, and they are reused for the life of
     * the adapter; showUpPop detaches and re-attaches them.
     */
    CouponFragment csFragment;
    CouponFragment couponFragment;
    private String vin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        title.setText("我的卡券");
        setCarTitle();
        intViewPagerFragment();
    }

    private void setCarTitle() {
        cars = JLRApplication.getInstance().getCars();
        if (cars == null) {
            return;
        }
        // The change link appears only when more than one car exists, because with a single car
        // there is nothing to switch to. The header starts on the first car.
        if (cars.getData() != null && cars.getData().size() > 1) {
            tvCarChange.setVisibility(View.VISIBLE);
        } else {
            tvCarChange.setVisibility(View.GONE);
        }
        vin = AppUtils.setTitleCarInfo(cars.getData().get(0), this, tvCarType, tvCarNum, ivCarImg);
    }

    public String getVin() {
        return vin;
    }

    @OnClick({R.id.back, R.id.tv_car_change, R.id.rl_coupon, R.id.rl_cs})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_car_change) {
            showUpPop();
        } else if (id == R.id.rl_coupon) {
            onClickCouponBtn();
        } else if (id == R.id.rl_cs) {
            onClickCsBtn();
        }
    }

    private void onClickCsBtn() {
        // The page and both backgrounds are set together, so the tab images follow the page.
        myViewpage.setCurrentItem(1);
        mRlCoupon.setBackgroundResource(R.mipmap.bg_cs_choice_left);
        mRlCs.setBackgroundResource(R.mipmap.bg_cs_choice_right);
    }

    private void onClickCouponBtn() {
        myViewpage.setCurrentItem(0);
        mRlCoupon.setBackgroundResource(R.mipmap.bg_copon_choice_left);
        mRlCs.setBackgroundResource(R.mipmap.bg_copon_choice_right);
    }

    private void showUpPop() {
        AddCarPoppupWindow poppupWindow = new AddCarPoppupWindow();
        // The popup lists every cached car. The second listener is the popup's add-car action,
        // which opens the bind screen and then hides the popup.
        poppupWindow.showUpPop(activity, cars.getData(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                poppupWindow.hidePop();
                // Picking a car changes the header and vin, then rebuilds the fragment views so
                // they load for the new car.
                vin = AppUtils.setTitleCarInfo(cars.getData().get(position), activity, tvCarType, tvCarNum, ivCarImg);
                getSupportFragmentManager().beginTransaction()
                        .detach(csFragment).detach(couponFragment)
                        .attach(csFragment).attach(couponFragment)
                        .commit();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationUtil.openActivity(activity, BindCarActivity.class);
                poppupWindow.hidePop();
            }
        });
    }

    private void intViewPagerFragment() {
        // With scrolling turned off, the tab handlers' setCurrentItem calls are how the page
        // changes.
        myViewpage.setNoScroll(true);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        myViewpage.setAdapter(fragmentAdapter);
        //默认选中cs标签
        onClickCsBtn();
    }

    /**
     * Inner, not static, so that its constructor can set the activity's csFragment and
     * couponFragment fields. getItem hands out those same two instances, and getCount fixes the
     * page count at 2, so the pager never reaches the null default of getItem.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
            csFragment = new CouponFragment("cs");
            couponFragment = new CouponFragment("coupon");
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = csFragment;
                    break;
                case 1:
                    fragment = couponFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

}
