/*
 * Follows a repair order for the signed-in user's car through WorkshopActivity. The screen lists
 * the order's five workshop nodes under dealer, adviser and VIN headers, and the node in progress
 * opens the valuation detail. The test then edits the backend order in place to mark it finished
 * and every node done. It advances the main looper 30 seconds so the screen refreshes, and expects
 * the rating entry to appear and open a web screen whose URL carries the valuation number. The
 * h1000dp qualifier gives the list enough height to lay out all five rows as children.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J26: the progress of the car's repair order, its valuation, and the rating offered once it is done. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WorkshopActivityTest {
    /**
     * Used both to sign in with the car and as the screen's vin extra, so the order lookup and the
     * VIN header see the same value.
     */
    private static final String VIN = "SAJAA2AE1KA000123";

    @Rule
    public AppRule app = new AppRule();

    /** A tap, then the main looper idles as between a user's taps (ButterKnife's click guard re-arms there). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void progressValuationAndRatingOnceDone() {
        app.signInWithCar("13800000261", VIN, "沪A12345");
        WorkshopActivity workshop = AppRule.launch(WorkshopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkshopActivity.class).putExtra("vin", VIN));
        RecyclerView nodes = workshop.findViewById(R.id.rv_fixing);
        // RecyclerView only has children for rows it has laid out, so a count of 5 means every
        // node is on screen.
        AppRule.waitFor(() -> nodes.getChildCount() == 5);
        assertEquals("经销商：上海浦东捷豹路虎中心", text(workshop, R.id.tv_name_shop));
        assertEquals("服务顾问：王建国", text(workshop, R.id.tv_guwen));
        assertEquals("VIN：" + VIN, text(workshop, R.id.tv_vin));
        // The rating entry stays hidden while the order is unfinished.
        assertEquals(View.GONE, workshop.findViewById(R.id.tv_service_comment).getVisibility());

        // the node under way offers its valuation
        TextView action = nodes.getChildAt(2).findViewById(R.id.tv_action);
        // The third row is the node under way; its action label offers the valuation detail.
        assertEquals("查看估价明细", action.getText().toString());
        tap(action);
        ValuationDetailActivity valuation = (ValuationDetailActivity) AppRule.followNext(workshop);
        // The valuation screen fills its fields from its own request, so the licence text is
        // awaited before it is read.
        AppRule.waitFor(() -> text(valuation, R.id.tv_license).length() > 0);
        assertEquals("沪A12345", text(valuation, R.id.tv_license));
        assertEquals("GJ202612140001", text(valuation, R.id.tv_estimate_no));

        // the dealer hands the car over; the next 30 s refresh offers the rating
        JsonObject order = app.backend.list("repairOrders").get(0).getAsJsonObject();
        // The order is edited in place in the backend's list, and the test relies on the next
        // refresh reading these edits.
        order.addProperty("isFinish", 1);
        for (JsonElement node : order.getAsJsonArray("workShopNodes")) {
            node.getAsJsonObject().addProperty("nodeStatus", 1);
        }
        // Moving the main looper's clock forward 30 seconds runs the screen's timed refresh.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        View rate = workshop.findViewById(R.id.tv_service_comment);
        AppRule.waitFor(() -> rate.getVisibility() == View.VISIBLE);
        tap(rate);
        Intent web = shadowOf(workshop).getNextStartedActivity();
        assertEquals(WebViewShowActivity.class.getName(), web.getComponent().getClassName());
        // The rating page is keyed by the order's valuation number, the same one shown on the
        // valuation screen.
        assertTrue(web.getStringExtra("url").contains("orderValuationNo=GJ202612140001"));
    }
}
