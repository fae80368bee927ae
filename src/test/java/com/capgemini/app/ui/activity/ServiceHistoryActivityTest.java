/*
 * Seeds eleven service bookings by posting each one to the backend's submit endpoint with the
 * session token. It then opens the history screen and checks that all eleven load and that the
 * first row is the latest booking. Posting directly keeps the setup to one HTTP call per booking,
 * without going through the booking screen.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J23: the older history screen (registered, unpaged) lists every booking. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHistoryActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void listsAllBookings() throws Exception {
        app.signInWithCar("13800000123", "SAHTO4ED6BM260656", "沪A23123");
        JsonObject dealer = app.backend.list("dealers").get(1).getAsJsonObject();
        // day runs from 1 to 11, and %02d pads it to two digits. The last booking posted, day 11,
        // is the one expected at position 0.
        for (int day = 1; day <= 11; day++) {
            JsonObject body = new JsonObject();
            body.addProperty("bookingType", "99120002");
            body.addProperty("customerName", "韩梅梅");
            body.addProperty("serviceBookingMobileNo", "13800000123");
            body.addProperty("serviceBookingVin", "SAHTO4ED6BM260656");
            // Dealer code and name are copied as JSON elements from the second dealer the backend
            // lists.
            body.add("serviceBookingDealerCode", dealer.get("dealerCode"));
            body.add("serviceBookingDealerName", dealer.get("dealerName"));
            body.addProperty("bookingDate", String.format("2027-02-%02d", day));
            body.addProperty("bookingTime", "15:30");
            HttpURLConnection http = (HttpURLConnection) new URL(app.backend.url() + "api/core/serviceBooking/submit").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.setRequestProperty("Authorization", JLRApplication.getToken());
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any answer other than 200 fails the seeding before the screen is opened.
            assertEquals(200, http.getResponseCode());
        }

        ServiceHistoryActivity history = AppRule.launch(ServiceHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceHistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The wait requires all eleven bookings to be in the adapter, with no paging step in
        // between.
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Robolectric lays nothing out by itself here, so the list is measured and laid out at 480
        // by 800 to give position 0 a view holder.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2027-02-11 15:30", ((TextView) newest.findViewById(R.id.tv_book_time)).getText().toString());
        assertEquals("维修", ((TextView) newest.findViewById(R.id.tv_car_type)).getText().toString());
        assertEquals("否", ((TextView) newest.findViewById(R.id.tv_is_door)).getText().toString());
    }
}
