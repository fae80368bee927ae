/*
 * Builds twelve usage records on one stored-value coupon, then opens them from the coupon's detail
 * page. The records are checked newest first, and loading more must bring exactly the remaining
 * two with no repeats.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.capgemini.app.bean.CouponBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Coupons;

/** J32: the usage records of a stored-value coupon, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class ConsumeRecordActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void recordsOfAStoredValueCouponPageWithoutRepeats() throws Exception {
        JsonObject user = app.signInWithCar("13800000033", "SARHF7IP1MX196714", "沪A30033");
        // Entry 1 of the car's coupons is the stored-value coupon used here.
        JsonObject stored = Coupons.carCoupons(app.backend, user, "SARHF7IP1MX196714").get(1).getAsJsonObject();
        // The write-offs are 10, 20, … up to 120, a total of 780. Because the remaining balance
        // reads 1220.00, the balance started at 2000.
        for (int i = 1; i <= 12; i++) Coupons.writeOff(app.backend, stored, "SH001", "上海浦东捷豹路虎中心", 10 * i);
        assertEquals("1220.00", stored.get("couponRemainMoney").getAsString());

        // as My coupons opens a coupon of the list
        Intent open = new Intent().putExtra("CouponBean", new Gson().fromJson(stored, CouponBean.DataBean.class));
        MyCouponDetailActivity detail = AppRule.launch(MyCouponDetailActivity.class, open);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_consume_record).getVisibility());
        detail.findViewById(R.id.tv_consume_record).performClick();
        ConsumeRecordActivity records = (ConsumeRecordActivity) AppRule.followNext(detail);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The first page holds 10 of the 12 records.
        AppRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Robolectric does not lay the list out on its own; without measure and layout,
        // findViewByPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView newest = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_consume_money);
        // The newest record is the last write-off, 10 × 12 = 120.
        assertEquals("-¥120.00", newest.getText().toString());

        ((SmartRefreshLayout) records.findViewById(R.id.srl_consume_record)).autoLoadMore();
        // Loading more must bring the two older records; the extra idle turn gives any duplicate
        // load time to land before the exact count of 12 is checked.
        AppRule.waitFor(() -> list.getAdapter().getItemCount() >= 12);
        AppRule.waitFor(() -> true);
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
