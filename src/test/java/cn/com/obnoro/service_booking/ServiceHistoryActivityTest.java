/*
 * Drives the service history screen end to end. It seeds thirteen bookings through the same submit
 * endpoint the app calls, then opens the screen with no extras. It finds each tab's list by the
 * flag in its fragment's arguments and forces rows into layout with bound, so the adapter binds
 * them and, at the last row, asks for the next page. It then cancels the newest booking through
 * the reason dialog and follows the result screen. Last, it checks both the backend's stored
 * record and the refreshed first row.
 */
package cn.com.obnoro.service_booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CancelOrderDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J23: the service history — bookings paged, pick-up orders, cancelling a booking. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHistoryActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void historyPagesBookingsListsPickUpsAndCancels() throws Exception {
        // The phone, VIN and plate given here are the same ones booking() writes into every body,
        // so the seeded bookings belong to the signed-in user.
        app.signInWithCar("13800000023", "SASFY0EG4DA431185", "沪A23023");
        // The first dealer the backend lists supplies the code and name that every seeded booking
        // copies.
        JsonObject dealer = app.backend.list("dealers").get(0).getAsJsonObject();
        // earlier bookings: one with the car picked up, then twelve at the dealer
        JsonObject pickUp = booking(dealer, "2026-12-20", "09:00");
        // The value 1 here, against the 3 that booking() sets, is what the test expects to put
        // this booking in the pick-up tab; the trip fields below fill that tab's row.
        pickUp.addProperty("takeTosendType", 1);
        pickUp.addProperty("goDateTime", "2026-12-20 09:00");
        pickUp.addProperty("startPoiName", "人民广场");
        pickUp.addProperty("startPoiAddress", "上海市黄浦区人民大道");
        pickUp.add("endPoiName", dealer.get("dealerName"));
        post(pickUp);
        // %02d pads the day to two digits, so day 1 becomes 01. Twelve posts plus the pick-up make
        // thirteen bookings, more than one page holds.
        for (int i = 1; i <= 12; i++) post(booking(dealer, String.format("2027-01-%02d", i), "10:00"));

        // VehicleBookingActivity's "历史记录" opens it with no extras
        ServiceHistoryActivity history = AppRule.launch(ServiceHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceHistoryActivity.class));
        RecyclerView bookings = list(history, ServiceBookingHistoryFragment.SERVICE_FLAG_BOOKING);
        RecyclerView pickUps = list(history, ServiceBookingHistoryFragment.SERVICE_FLAG_PICK_UP);
        // Both counts are awaited together because the tabs load on their own. The booking tab
        // shows its first page of ten, while the pick-up tab holds only its one order.
        AppRule.waitFor(() -> bookings.getAdapter().getItemCount() == 10 && pickUps.getAdapter().getItemCount() == 1);

        // the pick-up tab: the order waits for a driver
        RecyclerView.ViewHolder order = bound(pickUps, 0);
        assertEquals("取车服务", text(order, R.id.tv_title));
        assertEquals("待接单", text(order, R.id.tv_status));
        assertEquals("人民广场", text(order, R.id.tv_start_address));

        // scrolling to the end of the booking tab loads page 2
        bound(bookings, 9);
        // Binding row 9, the last of page one, makes the list fetch page two. The booking tab
        // lists all thirteen bookings, the pick-up one included, so page two adds the last three:
        // 10 + 3 = 13.
        AppRule.waitFor(() -> bookings.getAdapter().getItemCount() == 13);

        // the newest booking is cancelled with a reason
        RecyclerView.ViewHolder newest = bound(bookings, 0);
        // Rows run newest first, so the last booking posted sits at position 0.
        assertEquals("2027-01-12 10:00", text(newest, R.id.tv_book_time));
        assertEquals("预约成功", text(newest, R.id.tv_book_type));
        newest.itemView.findViewById(R.id.tv_cancel).performClick();
        // The cancel tap must show the reason dialog; ShadowDialog reports the most recent dialog
        // shown.
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertTrue(reasons instanceof CancelOrderDialog);
        // Confirming without picking anything sends the dialog's default reason, which the stored
        // record is checked against below.
        reasons.findViewById(R.id.bt_ok).performClick();
        // The result screen may be started from the activity or from the application context, so
        // either shadow's queue ends the wait.
        AppRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(history).peekNextStartedActivity() != null);
        TextView status = AppRule.followNext(history).findViewById(R.id.tv_result_status);
        assertEquals("已取消", status.getText().toString());
        // Index 12 is the last of the thirteen posts, the booking cancelled above.
        JsonObject stored = app.backend.list("bookings").get(12).getAsJsonObject();
        assertEquals("BOOKING03", stored.get("serviceBookingStatus").getAsString());
        assertEquals("重新预约服务时间", stored.get("cancelReason").getAsString());
        // The list reloads after the cancel, so row 0 is laid out and bound again on each try
        // until it shows the new state.
        AppRule.waitFor(() -> "已取消".equals(text(bound(bookings, 0), R.id.tv_book_type)));
    }

    /**
     * Builds the body every seeded booking shares. The dealer fields are the dealer list's own
     * JSON elements, so code and name match what the backend listed.
     */
    private static JsonObject booking(JsonObject dealer, String date, String time) {
        JsonObject body = new JsonObject();
        body.addProperty("bookingType", "99120001");
        body.addProperty("customerName", "韩梅梅");
        body.addProperty("serviceBookingMobileNo", "13800000023");
        body.addProperty("serviceBookingLicense", "沪A23023");
        body.addProperty("serviceBookingVin", "SASFY0EG4DA431185");
        body.add("serviceBookingDealerCode", dealer.get("dealerCode"));
        body.add("serviceBookingDealerName", dealer.get("dealerName"));
        body.addProperty("bookingDate", date);
        body.addProperty("bookingTime", time);
        body.addProperty("takeTosendType", 3);
        return body;
    }

    /** A booking the user made earlier, sent to the backend as the booking screen sends it. */
    private void post(JsonObject body) throws Exception {
        // The token the app holds after sign-in authorizes the post, which makes the booking the
        // signed-in user's.
        HttpURLConnection http = (HttpURLConnection) new URL(app.backend.url() + "api/core/serviceBooking/submit").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", JLRApplication.getToken());
        // The body must be written before the response is read. getInputStream sends the request
        // and throws on an HTTP error status.
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // An answer code other than 1 stops the test here, not later at a row count that never
            // arrives.
            assertEquals(1, answer.get("code").getAsInt());
        }
    }

    private static RecyclerView list(ServiceHistoryActivity history, String flag) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart only by their SERVICE_FLAG argument. A fragment without
            // arguments would throw here.
            if (flag.equals(f.getArguments().getString(ServiceBookingHistoryFragment.SERVICE_FLAG))) {
                return f.getView().findViewById(R.id.rv_booking_history);
            }
        }
        // Reached when no fragment carries the flag, for example if the tabs have not been added
        // yet.
        throw new AssertionError("no tab " + flag);
    }

    /** The row at the position, scrolled into view and bound (a list out of sight is laid out here as on screen). */
    private static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        // A fixed 480×800 measure and layout gives a list that is off screen real bounds, so the
        // scrolled row gets a view holder.
        list.scrollToPosition(position);
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Gives null if the row was not laid out, which the callers would hit as a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        // Assumes the id names a TextView inside the row.
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
