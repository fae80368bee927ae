/*
 * Books a service appointment through VehicleBookingActivity step by step. Location and the app's
 * needed permissions are set up first. The screen loads its default type and the signed-in phone
 * number, then refuses to submit with an empty contact name. Dealer, coupons, service type, date
 * and time, remark and name are then filled in before the booking is submitted. Screens opened for
 * a result are answered by hand with receiveResult, pop-ups and dialogs are reached through
 * Robolectric shadows, and find walks view trees to reach pickers that have no ids. The stored
 * booking and the result screen are checked against what was entered.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.obnoro.service_booking.BookingResultActivity;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.R;
import com.capgemini.app.bean.MapListBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J22: book a service appointment at a dealer. */
@RunWith(RobolectricTestRunner.class)
public class VehicleBookingActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void bookServiceAtADealer() throws InterruptedException {
        app.signInWithCar("13800000022", "SAKZD7WG7LO188066", "沪A22022");
        Application context = RuntimeEnvironment.getApplication();
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location is switched on, GPS enabled and Config.needPermissions granted, all before
        // launch.
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(context).grantPermissions(Config.needPermissions);
        // LoveCarFragment's "预约服务" tile opens the screen with no extras
        VehicleBookingActivity booking = AppRule.launch(VehicleBookingActivity.class, new Intent(context, VehicleBookingActivity.class));
        TextView type = booking.findViewById(R.id.tv_type);
        // The type label fills after launch, so the test waits for text before checking the
        // default.
        AppRule.waitFor(() -> type.getText().length() > 0);
        assertEquals("保养", type.getText().toString());
        assertEquals("13800000022", ((EditText) booking.findViewById(R.id.et_phone)).getText().toString());

        // no contact name yet: the screen refuses
        click(booking, R.id.btn_vehicle);
        // With name, dealer and time all unset, the contact-name message is the one shown.
        assertTrue(ShadowToast.showedToast("联系人姓名不能为空"));

        // the dealer comes back from the map as MapActivity answers it
        click(booking, R.id.rl_dealer);
        Intent map = shadowOf(booking).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("service", map.getStringExtra("type"));
        JsonObject dealer = app.backend.list("dealers").get(0).getAsJsonObject();
        // The dealer JSON is converted with Gson into the bean type MapActivity returns, and sent
        // back under the dealer extra.
        MapListBean.DataBean picked = new Gson().fromJson(dealer, MapListBean.DataBean.class);
        shadowOf(booking).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("dealer", picked));
        assertEquals(dealer.get("dealerName").getAsString(), ((TextView) booking.findViewById(R.id.tv_4s_name)).getText().toString());

        // the coupons of that dealer
        click(booking, R.id.rl_coupon);
        Intent coupons = shadowOf(booking).getNextStartedActivityForResult().intent;
        assertEquals(CouponListActivity.class.getName(), coupons.getComponent().getClassName());
        // The coupon screen must be asked with the picked dealer's code.
        assertEquals(dealer.get("dealerCode").getAsString(), coupons.getStringExtra("dealerCode"));
        // The coupon screen is launched separately to check it offers two coupons; its result is
        // never fed back to the booking screen.
        RecyclerView offered = AppRule.launch(CouponListActivity.class, coupons).findViewById(R.id.recycler_view);
        AppRule.waitFor(() -> offered.getChildCount() == 2);

        // service type 维修 from the pop-up list
        click(booking, R.id.rl_service_type);
        PopupWindow pop = shadowOf(context).getLatestPopupWindow();
        // The pop-up's list is found as the first RecyclerView in its content view. It is measured
        // and laid out by hand so that position 1 has a view holder to tap.
        RecyclerView types = find(pop.getContentView(), RecyclerView.class).get(0);
        types.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 480, 800);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("维修", type.getText().toString());

        // tomorrow 10:30
        click(booking, R.id.rl_time);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        find(dialog.getWindow().getDecorView(), DatePicker.class).get(0)
                .updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Hour and minute are taken to be the last two NumberPickers in the dialog's tree; setting
        // each to 1 must yield 10:30, as asserted below.
        List<NumberPicker> hourAndMinute = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        hourAndMinute.get(hourAndMinute.size() - 2).setValue(1);
        hourAndMinute.get(hourAndMinute.size() - 1).setValue(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // %tF formats the Calendar as year-month-day joined by dashes, the form the time label and
        // the result screen use.
        String day = String.format("%tF", tomorrow);
        assertEquals(day + " 10:30", ((TextView) booking.findViewById(R.id.tv_time)).getText().toString());
        ((EditText) booking.findViewById(R.id.et_remark)).setText("空调异响");

        ((EditText) booking.findViewById(R.id.et_name)).setText("李雷");
        Thread.sleep(1000); // the screen drops a second tap on the same button within a second
        // the car's maker coupons valid at the time picked stay offered
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((RecyclerView) booking.findViewById(R.id.recycler_view_busiess)).getAdapter().getItemCount());
        click(booking, R.id.btn_vehicle);
        AppRule.waitFor(booking::isFinishing);
        // Submitting finishes the booking screen. The next started activity must be the result
        // screen; if it is not, its class name becomes the failure message.
        Activity result = AppRule.followNext(booking);
        assertTrue(result.getClass().getName(), result instanceof BookingResultActivity);
        assertEquals("预约成功", ((TextView) result.findViewById(R.id.tv_result_status)).getText().toString());
        assertEquals(day + " 10:30", ((TextView) result.findViewById(R.id.tv_result_time)).getText().toString());
        assertEquals("维修", ((TextView) result.findViewById(R.id.tv_result_service)).getText().toString());

        JsonObject stored = app.backend.list("bookings").get(0).getAsJsonObject();
        assertEquals("99120002", stored.get("bookingType").getAsString());
        assertEquals(dealer.get("dealerCode").getAsString(), stored.get("serviceBookingDealerCode").getAsString());
        assertEquals("10:30", stored.get("bookingTime").getAsString());
        assertEquals("空调异响", stored.get("serviceBookingRemark").getAsString());
        assertEquals("李雷", stored.get("customerName").getAsString());
    }

    /** A user's tap: ButterKnife's debounce lets the next tap through once the looper has run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that collects every view of the given type under root, root included, in
     * child order. This is why the last two NumberPickers in the list are the last two in the
     * tree.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
