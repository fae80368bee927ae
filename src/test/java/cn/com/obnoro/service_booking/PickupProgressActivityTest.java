/*
 * Robolectric tests that follow one pick-up order on PickupProgressActivity after the order was
 * posted straight to the backend. pickUp() submits the order over HTTP, Booking.advance moves it
 * one step on the backend, and the screen picks up each step by polling. In the first test
 * RxJava's computation scheduler is replaced by a TestScheduler, so each poll runs only when the
 * clock is moved. The ViewFlipper's child index shows which step is displayed, from 0 while the
 * order waits to 4 once it is billed.
 */
package cn.com.obnoro.service_booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.obnoro.service_booking.LargeImage.ImagePagerActivity;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Booking;

/** J25: following a pick-up order — driver, arrival and inspection photos, the drive, the bill. */
@RunWith(RobolectricTestRunner.class)
public class PickupProgressActivityTest {
    private static final String VIN = "SALYA2BN5KA000025";

    @Rule
    public AppRule app = new AppRule();

    // the screen polls every 30 s: its clock is the test's
    private final TestScheduler clock = new TestScheduler();

    @After
    public void realClock() {
        // Puts RxJava's default schedulers back, so the test clock does not leak into other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void pickUpIsFollowedFromDriverToBill() throws Exception {
        // Set before the screen opens, so its polling is scheduled on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        app.signInWithCar("13800000025", VIN, "沪A25025");
        // the pick-up booked earlier, and a driver has taken it
        String no = pickUp();
        Booking.advance(app.backend, no);

        PickupProgressActivity progress = openFromHub();
        ViewFlipper steps = progress.findViewById(R.id.flipper);
        // Runs the actions already due at time zero on the test clock.
        clock.triggerActions();
        TextView driver = progress.findViewById(R.id.tv_driver_name_5);
        // Step 1 shows the driver once the flipper has moved and the name has loaded.
        AppRule.waitFor(() -> steps.getDisplayedChild() == 1 && driver.getText().length() > 0);
        assertEquals("王建国", driver.getText().toString());
        assertEquals("13900001111", ((TextView) progress.findViewById(R.id.tv_mobile_5)).getText().toString());

        // the driver arrives and photographs the car
        Booking.advance(app.backend, no);
        // 30 s on the test clock fires the next poll, which finds the order one step further.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        View ticket = progress.findViewById(R.id.tv_check_ticket);
        AppRule.waitFor(() -> steps.getDisplayedChild() == 2 && ticket.getVisibility() == View.VISIBLE);
        ticket.performClick();
        CheckCarActivity photos = (CheckCarActivity) AppRule.followNext(progress);
        ViewGroup grid = photos.findViewById(R.id.mEasyGrid);
        // The first photo URL stored on the backend order, to compare with what the pager
        // receives.
        String first = app.backend.list("bookings").get(0).getAsJsonObject().getAsJsonArray("photos")
                .get(0).getAsJsonObject().get("url").getAsString();
        // Waits for the photo grid to fill and the background view to show before tapping.
        AppRule.waitFor(() -> grid.getChildCount() > 0 && photos.findViewById(R.id.imv_bg).getVisibility() == View.VISIBLE);
        grid.getChildAt(0).performClick();
        // The pager is not started; its intent is read to check the URLs it would show.
        Intent large = shadowOf(photos).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), large.getComponent().getClassName());
        ArrayList<String> urls = large.getStringArrayListExtra("image_urls");
        // Tapping the first cell passes the stored first URL at index 0.
        assertEquals(first, urls.get(0));

        // on the road, the photos are at hand again; then delivered at the dealer and billed
        Booking.advance(app.backend, no);
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        AppRule.waitFor(() -> steps.getDisplayedChild() == 3);
        // The screen this tap starts gets the order number in param_vehicle_take_no.
        progress.findViewById(R.id.tv_check_car).performClick();
        Intent again = shadowOf(progress).getNextStartedActivity();
        assertEquals(no, again.getStringExtra("param_vehicle_take_no"));
        // The final advance delivers and bills the order, and the next poll shows step 4.
        Booking.advance(app.backend, no);
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        TextView mileage = progress.findViewById(R.id.tv_time_mile);
        AppRule.waitFor(() -> steps.getDisplayedChild() == 4 && mileage.getText().length() > 0);
        // the car's free pick-up coupon (30) paid part of the 42
        assertEquals("实付金额：¥12.00", ((TextView) progress.findViewById(R.id.tv_total_money_end)).getText().toString());
        // The mileage line shows the backend's trip duration and distance in the screen's format.
        assertEquals("行驶0.13小时，3.2公里", mileage.getText().toString());
        // The bill splits into a 30 start fee and 12 for the distance, which together make the 42
        // booked in pickUp.
        assertEquals("30", ((TextView) progress.findViewById(R.id.tv_start_fee)).getText().toString());
        assertEquals("12", ((TextView) progress.findViewById(R.id.tv_mile_fee)).getText().toString());
    }

    @Test
    public void waitingPickUpIsCancelledFromItsProgress() throws Exception {
        // There is no test clock here, because this test relies only on the first load and not on
        // polling.
        app.signInWithCar("13800000125", VIN, "沪A25125");
        String no = pickUp();
        PickupProgressActivity progress = openFromHub();
        ViewFlipper steps = progress.findViewById(R.id.flipper);
        // With no advance the order is still waiting and is shown as step 0.
        assertEquals(0, steps.getDisplayedChild());
        // The cancel button is found by its label inside step 0; find returns null when the label
        // is missing, and the test fails here.
        find(steps.getChildAt(0), "取消订单").performClick();
        assertEquals("计划有变，车辆暂时不保养/维修", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cb_2)).getText().toString());
        // Picks the reason in cb_2 before confirming; its label is what the backend must store as
        // cancelReason.
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        AppRule.waitFor(progress::isFinishing);
        // The progress screen closes and opens a result screen that shows the cancelled state.
        TextView status = AppRule.followNext(progress).findViewById(R.id.tv_result_status);
        assertEquals("已取消", status.getText().toString());
        JsonObject order = app.backend.list("bookings").get(0).getAsJsonObject();
        assertEquals("2", order.get("takeTosendStatus").getAsString());
        assertEquals("计划有变，车辆暂时不保养/维修", order.get("cancelReason").getAsString());
        // The cancelled booking is the one pickUp created, matched by its order number.
        assertEquals(no, order.get("takeTosendNo").getAsString());
    }

    /** The hub shows the pick-up going on; tapping pick-up opens its progress. */
    private PickupProgressActivity openFromHub() {
        PickupServiceActivity service = AppRule.launch(PickupServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PickupServiceActivity.class).putExtra("vin", VIN));
        // The progress label shows only once the hub has loaded an order in progress, so waiting
        // for it makes car_pic open the progress screen rather than a new form.
        View going = service.findViewById(R.id.tv_take_service_progress);
        AppRule.waitFor(() -> going.getVisibility() == View.VISIBLE);
        service.findViewById(R.id.car_pic).performClick();
        return (PickupProgressActivity) AppRule.followNext(service);
    }

    /** A pick-up from 人民广场 to the first dealer booked earlier, as VehicleBookingActivity sends it; its order number. */
    private String pickUp() throws Exception {
        JsonObject dealer = app.backend.list("dealers").get(0).getAsJsonObject();
        JsonObject booking = new JsonObject();
        booking.addProperty("bookingType", "99120001");
        booking.addProperty("customerName", "王芳");
        booking.addProperty("serviceBookingMobileNo", "13800000025");
        booking.addProperty("serviceBookingVin", VIN);
        booking.add("serviceBookingDealerCode", dealer.get("dealerCode"));
        booking.add("serviceBookingDealerName", dealer.get("dealerName"));
        booking.addProperty("bookingDate", "2026-12-20");
        booking.addProperty("bookingTime", "09:00");
        booking.addProperty("goDateTime", "2026-12-20 09:00");
        // Type 1 is a pick-up, going from the owner's place (start) to the dealer (end).
        booking.addProperty("takeTosendType", 1);
        booking.addProperty("startLat", 31.231706);
        booking.addProperty("startLng", 121.472644);
        booking.addProperty("startPoiName", "人民广场");
        booking.addProperty("startPoiAddress", "上海市黄浦区人民大道");
        booking.add("endLat", dealer.get("amapLatitude"));
        booking.add("endLng", dealer.get("amapLongitude"));
        booking.add("endPoiName", dealer.get("dealerName"));
        booking.add("endPoiAddress", dealer.get("dealerDetailAddress"));
        // 42 is the total the bill checks later, with the coupon's 30 taken off.
        booking.addProperty("totalMoney", 42);
        post(booking);
        // Reads the number the backend gave the booking, taking the first entry of its bookings
        // list.
        return app.backend.list("bookings").get(0).getAsJsonObject().get("takeTosendNo").getAsString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the label; it returns null when
     * none matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void post(JsonObject body) throws Exception {
        // backend.url() must end with a slash for the path to join correctly.
        HttpURLConnection http = (HttpURLConnection) new URL(app.backend.url() + "api/core/serviceBooking/submit").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // Sends the signed-in user's token, read from JLRApplication, in the Authorization header.
        http.setRequestProperty("Authorization", JLRApplication.getToken());
        // Closing the output stream ends the request body before the response is read.
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a rejected post fails the test here.
        try (InputStream in = http.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Code 1 is the success code of the reply envelope.
            assertEquals(1, answer.get("code").getAsInt());
        }
    }
}
