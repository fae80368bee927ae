/*
 * Robolectric tests of the coupon screen, reaching into its CouponFragment tabs to find each tab's
 * pager pages by their adapter tags. They cover the first car's three unused coupons, opening one
 * and moving on to booking, switching to a second car and seeing its coupons, and the pages coming
 * back after the activity is recreated. page and count let the tests poll until the lists are
 * built and loaded.
 */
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Account;

/** J30: my coupons — the car's unused coupons, one opened, used for a booking. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /** The list of a page (0 未使用, 1 已使用, 2 已过期) of one of the two tabs. */
    static RecyclerView page(Fragment tab, int position) {
        // Pages are found by the tag FragmentPagerAdapter gives them inside the tab's child
        // fragment manager.
        Fragment page = tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_coupon + ":" + position);
        // Null while the page or its view does not exist yet, so callers can keep polling.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    static int count(RecyclerView list) {
        // Gives -1 for a list or adapter not there yet, kept apart from a loaded but empty list's
        // 0.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void unusedCouponsOfTheCarOpenAndLeadToBooking() {
        // The backend gives the signed-in car three unused coupons, which page 0 must list.
        app.signInWithCar("13800000030", "SAACN0XL1PA356558", "沪A30030");
        MyCouponActivity coupons = AppRule.launch(MyCouponActivity.class, new Intent());
        assertEquals("沪A30030", ((TextView) coupons.findViewById(R.id.tv_car_num)).getText().toString());
        AppRule.waitFor(() -> count(page(coupons.couponFragment, 0)) == 3);
        RecyclerView list = page(coupons.couponFragment, 0);
        // A measure and layout at a fixed 1080x1920 make the layout manager create the rows read
        // below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("首次保养券", ((TextView) first.findViewById(R.id.tv_coupon_name_common)).getText().toString());

        first.performClick();
        Intent open = shadowOf(coupons).getNextStartedActivity();
        MyCouponDetailActivity detail = Robolectric.buildActivity(MyCouponDetailActivity.class, open).setup().get();
        assertEquals("首次保养时出示卡券码，抵扣机油机滤工时费用", ((TextView) detail.findViewById(R.id.tv_instructions)).getText().toString());
        // The consume record stays hidden for an unused coupon.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_consume_record).getVisibility());
        detail.findViewById(R.id.tv_reservation).performClick();
        AppRule.waitFor(() -> true); // lets ButterKnife take clicks again
        assertEquals(VehicleBookingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingTheCarListsTheOtherCarsCoupons() {
        // The first sign-in adds car 31; signing in again with car 32 puts it at index 1, the row
        // tapped in the switcher.
        Account.addCar(app.signIn("13800000031"), "SALVA2AE4EH000031", "沪A30031", "F-PACE");
        JsonObject user = app.signInWithCar("13800000031", "SAGSZ5IO8PL840691", "沪A30032");
        MyCouponActivity coupons = AppRule.launch(MyCouponActivity.class, new Intent());
        AppRule.waitFor(() -> count(page(coupons.couponFragment, 0)) == 3);
        RecyclerView before = page(coupons.couponFragment, 0);

        // the other car from the switcher
        coupons.findViewById(R.id.tv_car_change).performClick();
        // The car switcher opens as a popup window, found through the application shadow.
        RecyclerView switcher = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        switcher.measure(0, 0);
        switcher.layout(0, 0, 1080, 1920);
        switcher.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("沪A30032", ((TextView) coupons.findViewById(R.id.tv_car_num)).getText().toString());
        // the pages are built again and list the second car's coupons only
        AppRule.waitFor(() -> page(coupons.couponFragment, 0) != before && count(page(coupons.couponFragment, 0)) == 3);
        RecyclerView list = page(coupons.couponFragment, 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        JsonArray second = user.getAsJsonArray("cars").get(1).getAsJsonObject().getAsJsonArray("coupons");
        // Each row's number is "NO:" plus the coupon code, in the backend's order for the second
        // car.
        for (int i = 0; i < 3; i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            String no = ((TextView) row.findViewById(R.id.tv_coupon_no_common)).getText() + "" + ((TextView) row.findViewById(R.id.tv_coupon_no)).getText();
            assertEquals("NO:" + second.get(i).getAsJsonObject().get("couponCode").getAsString(), no);
        }
    }

    @Test
    public void theCouponsAreListedAgainWhenTheScreenIsRecreated() {
        app.signInWithCar("13800000032", "SARHF7IP1MX196714", "沪A30033");
        // Built with a controller rather than AppRule.launch so the activity can be recreated and
        // destroyed.
        ActivityController<MyCouponActivity> screen = Robolectric.buildActivity(MyCouponActivity.class, new Intent()).setup();
        // a turn of the phone: the system makes the tabs and their pages again from their saved state
        screen.recreate();
        // The tab at position 1 of the activity's pager, found by its adapter tag after
        // recreation.
        Fragment tab = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.my_viewpage + ":1");
        AppRule.waitFor(() -> count(page(tab, 0)) == 3);
        // Destroyed at the end so the recreated screen does not outlive the test.
        screen.destroy();
    }
}
