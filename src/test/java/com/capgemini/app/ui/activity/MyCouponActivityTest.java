package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J30: my coupons — the car's unused coupons, one opened, used for a booking. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /** The list of a page (0 未使用, 1 已使用, 2 已过期) of one of the two tabs. */
    static RecyclerView page(Fragment tab, int position) {
        Fragment page = tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_coupon + ":" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void unusedCouponsOfTheCarOpenAndLeadToBooking() {
        app.signInWithCar("13800000030", "SALVA2AE4EH000030", "沪A30030");
        MyCouponActivity coupons = AppRule.launch(MyCouponActivity.class, new Intent());
        assertEquals("沪A30030", ((TextView) coupons.findViewById(R.id.tv_car_num)).getText().toString());
        AppRule.waitFor(() -> count(page(coupons.couponFragment, 0)) == 3);
        RecyclerView list = page(coupons.couponFragment, 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("首次保养券", ((TextView) first.findViewById(R.id.tv_coupon_name_common)).getText().toString());

        first.performClick();
        Intent open = shadowOf(coupons).getNextStartedActivity();
        MyCouponDetailActivity detail = Robolectric.buildActivity(MyCouponDetailActivity.class, open).setup().get();
        assertEquals("首次保养时出示卡券码，抵扣机油机滤工时费用", ((TextView) detail.findViewById(R.id.tv_instructions)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_consume_record).getVisibility());
        detail.findViewById(R.id.tv_reservation).performClick();
        AppRule.waitFor(() -> true); // lets ButterKnife take clicks again
        assertEquals(VehicleBookingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
