/*
 * Robolectric tests of the delivery and pick-up booking screens, run against app.backend. Each
 * test signs in a user with cars and drives the screens by tapping views. Activity results are fed
 * back by hand, because Robolectric starts no activity for a result. The tests then check both the
 * screen and the orders stored in the backend. AppRule.waitFor waits until an asynchronous load
 * has updated a view, and the click and row helpers run the main looper and lay out lists so that
 * taps and rows behave as they do on a device.
 */
package cn.com.obnoro.service_booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.obnoro.service_booking.biz.bean.PickupData;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CancelOrderDialog;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.bean.ServiceHistoryRecordBean;
import com.capgemini.app.ui.activity.MapActivity;
import com.capgemini.app.ui.activity.VehicleBookingActivity;
import com.capgemini.app.widget.CarCodeInput;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J24: the car delivered to the owner's address — address, dealer, time, fee estimate, submit, cancel. */
@RunWith(RobolectricTestRunner.class)
public class PickupActivityTest {
    private static final String VIN = "SALYA2BN5KA000024";

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void deliveryIsEstimatedBookedAndCancelled() {
        // Signs in with one car; the phone number given here comes back below as the form's
        // prefilled contact.
        app.signInWithCar("13800000024", VIN, "沪A24024");
        // located() runs before any screen opens, so location and permissions are already in place
        // when the screens check them.
        Application context = located();

        // LoveCarFragment's "取送车服务" tile hands over the car's VIN
        PickupServiceActivity service = AppRule.launch(PickupServiceActivity.class,
                new Intent(context, PickupServiceActivity.class).putExtra("vin", VIN));
        // Captures the loading dialog the hub shows while it loads, then waits for it to close
        // before tapping.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        AppRule.waitFor(() -> !loading.isShowing());
        // the pick-up form takes the car's free pick-up coupon off the fee
        service.findViewById(R.id.car_pic).performClick();
        // followNext returns the activity the hub started, here the pick-up form.
        PickupActivity take = (PickupActivity) AppRule.followNext(service);
        // The coupon line fills asynchronously, so the test waits for its exact text.
        AppRule.waitFor(() -> "-¥ 30.0".equals(((TextView) take.findViewById(R.id.tv_coupon)).getText().toString()));
        service.findViewById(R.id.car_pic_2).performClick();
        // car_pic_2 opens the same PickupActivity class in delivery mode, as the title check
        // shows.
        PickupActivity pickup = (PickupActivity) AppRule.followNext(service);
        assertEquals("送车服务", ((TextView) pickup.findViewById(R.id.tv_page_title)).getText().toString());
        EditText phone = pickup.findViewById(R.id.tv_phone_no);
        // The contact phone is filled from the account after loading and is empty until then.
        AppRule.waitFor(() -> phone.getText().length() > 0);
        assertEquals("13800000024", phone.getText().toString());

        // the address, searched by name
        click(pickup, R.id.tv_address_name);
        SearchPoiActivity search = (SearchPoiActivity) AppRule.followNext(pickup);
        ((EditText) search.findViewById(R.id.search_edit)).setText("人民广场");
        // Runs the work the text change queued on the main looper, so the search results fill the
        // list before row 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        row(search.findViewById(R.id.recycler_view), 0).performClick();
        // Choosing a row closes the search screen with its result.
        assertTrue(search.isFinishing());
        // Robolectric does not route results back by itself, so the search screen's result code
        // and intent are delivered to the form by hand.
        shadowOf(pickup).receiveResult(shadowOf(pickup).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("人民广场", ((TextView) pickup.findViewById(R.id.tv_address_name)).getText().toString());

        // the dealer, as the map hands it back; the fee is estimated from the two places
        click(pickup, R.id.tv_service_name);
        // The map screen never actually runs; only its launch intent is checked, and its answer is
        // faked below.
        Intent map = shadowOf(pickup).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        JsonObject dealer = app.backend.list("dealers").get(0).getAsJsonObject();
        // The dealer is the backend's first dealers entry, parsed into the bean type the map
        // screen would return.
        shadowOf(pickup).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("dealer", new Gson().fromJson(dealer, MapListBean.DataBean.class)));
        TextView estimate = pickup.findViewById(R.id.plan_estimate);
        // The pattern waits for a real figure starting with 1–9, so a placeholder or a zero
        // estimate does not count as loaded.
        AppRule.waitFor(() -> estimate.getText().toString().matches("¥ [1-9].*"));
        // 人民广场 to the dealer is about 3.2 km: 30 start + 4 started km at 3
        assertEquals("¥ 42.0", estimate.getText().toString());

        // tomorrow at 14:00, the contact, the terms
        click(pickup, R.id.tv_time_name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The date picker is set to tomorrow by calendar, so the booking always lies in the
        // future.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        find(dialog.getWindow().getDecorView(), DatePicker.class).get(0)
                .updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        List<NumberPicker> hourAndMinute = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // find lists the pickers depth-first with the minute picker last, so size-2 is the hour
        // picker; value 5 is what the screen turns into the 14:00 asserted below.
        hourAndMinute.get(hourAndMinute.size() - 2).setValue(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the form apply the chosen time before the next fields are set.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) pickup.findViewById(R.id.tv_name)).setText("张伟");
        ((CheckBox) pickup.findViewById(R.id.cb_protocol)).setChecked(true);

        click(pickup, R.id.btn_next_step);
        // Submitting closes the form once the backend accepts the order; followNext then gives the
        // result screen the form started.
        AppRule.waitFor(pickup::isFinishing);
        Activity result = AppRule.followNext(pickup);
        assertTrue(result instanceof BookingResultActivity);
        assertEquals("预约成功", ((TextView) result.findViewById(R.id.tv_result_status)).getText().toString());
        // %tF formats the calendar as year-month-day, so the expected text follows the date of the
        // run.
        assertEquals(String.format("%tF", tomorrow) + " 14:00", ((TextView) result.findViewById(R.id.tv_result_time)).getText().toString());
        assertEquals("人民广场", ((TextView) result.findViewById(R.id.tv_result_address)).getText().toString());
        // The only booking in the backend is the one just made.
        JsonObject order = app.backend.list("bookings").get(0).getAsJsonObject();
        // A delivery is stored as type 2 with status 0 and goes from the dealer (start) to the
        // searched place (end), the reverse of a pick-up.
        assertEquals(2, order.get("takeTosendType").getAsInt());
        assertEquals("0", order.get("takeTosendStatus").getAsString());
        assertEquals(dealer.get("dealerName").getAsString(), order.get("startPoiName").getAsString());
        assertEquals("人民广场", order.get("endPoiName").getAsString());
        // The stored total matches the 42 shown as the estimate.
        assertEquals(42, order.get("totalMoney").getAsInt());

        // the title opens the order's progress
        result.findViewById(R.id.title).performClick();
        // The progress screen is not started; its intent is read to check the record it would open
        // with.
        ServiceHistoryRecordBean record = shadowOf(result).getNextStartedActivity()
                .getParcelableExtra(PickupProgressActivity.SERVICE_RECORD_BEAN);
        // The record must point at the stored order by id and carry the delivery type.
        assertEquals(order.get("id").getAsLong(), (long) record.getId());
        assertEquals(2, record.getTakeTosendType());

        // cancelled from the result screen
        click(result, R.id.ll_bottom);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CancelOrderDialog);
        // Confirms without picking a reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        TextView status = result.findViewById(R.id.tv_result_status);
        AppRule.waitFor(() -> "已取消".equals(status.getText().toString()));
        // order was read before the cancel, so this assertion passes only if backend.list hands
        // out the stored object itself rather than a copy.
        assertEquals("2", order.get("takeTosendStatus").getAsString());

        // the address is offered again for this car's next delivery
        SearchPoiActivity again = AppRule.launch(SearchPoiActivity.class, new Intent(context, SearchPoiActivity.class)
                .putExtra("vin", VIN).putExtra("takeTosendType", 2));
        RecyclerView saved = again.findViewById(R.id.recycler_view);
        // The list counts two rows and the used address is the second; row 0 is not checked.
        AppRule.waitFor(() -> saved.getAdapter().getItemCount() == 2);
        assertEquals("人民广场", ((TextView) row(saved, 1).findViewById(R.id.address_name)).getText().toString());
    }

    @Test
    public void takeBookedForRepairIsStoredAsRepair() {
        // named in the profile, which the booking screen also asks for
        app.signInWithCar("13800000025", VIN, "沪A24025").addProperty("realName", "张伟");
        JsonObject dealer = app.backend.list("dealers").get(0).getAsJsonObject();
        // the form a take's "下一步" hands on, service type 维修 chosen
        PickupData take = new Gson().fromJson("{bookingType:'99120002',bookingTypeName:'维修',bookingDate:'2030-01-02',"
                + "bookingTime:'10:30',customerName:'张伟',serviceBookingMobileNo:'13800000025',startPoiName:'人民广场'}", PickupData.class);
        // The dealer fields come from the backend's first dealer, so the submitted order refers to
        // a dealer the backend knows.
        take.setServiceBookingDealerCode(dealer.get("dealerCode").getAsString());
        take.setServiceBookingDealerName(dealer.get("dealerName").getAsString());
        // carIndex 0 picks the signed-in user's first car.
        VehicleBookingActivity booking = AppRule.launch(VehicleBookingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VehicleBookingActivity.class).putExtra("carIndex", 0).putExtra("pickupData", take));
        TextView type = booking.findViewById(R.id.tv_type);
        // The type label fills after the screen has loaded, so the test waits before reading it.
        AppRule.waitFor(() -> type.getText().length() > 0);
        assertEquals("维修", type.getText().toString());
        // btn_vehicle submits, and the screen finishes once the order is stored.
        click(booking, R.id.btn_vehicle);
        AppRule.waitFor(booking::isFinishing);
        JsonObject order = app.backend.list("bookings").get(0).getAsJsonObject();
        // A booking that started as a pick-up is stored as type 1, and the form's booking type
        // code is kept unchanged.
        assertEquals(1, order.get("takeTosendType").getAsInt());
        assertEquals("99120002", order.get("bookingType").getAsString());
    }

    @Test
    public void switchingToACarWithAnInvalidPlateTurnsTheButtonOff() {
        // two cars: the default one with a plate, the other with a plate the app rejects
        Account.addCar(app.signIn("13800000026"), VIN, "沪A24026", "F-PACE");
        app.signInWithCar("13800000026", "SAGOU3JL0KF812656", "沪A1");
        Application context = located();
        PickupActivity pickup = AppRule.launch(PickupActivity.class, new Intent(context, PickupActivity.class));
        EditText phone = pickup.findViewById(R.id.tv_phone_no);
        // Waits for the account's data to reach the form before filling it.
        AppRule.waitFor(() -> phone.getText().length() > 0);

        // the whole form: address, dealer, time, contact, terms
        click(pickup, R.id.tv_address_name);
        SearchPoiActivity search = (SearchPoiActivity) AppRule.followNext(pickup);
        ((EditText) search.findViewById(R.id.search_edit)).setText("人民广场");
        shadowOf(Looper.getMainLooper()).idle();
        row(search.findViewById(R.id.recycler_view), 0).performClick();
        shadowOf(pickup).receiveResult(shadowOf(pickup).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        click(pickup, R.id.tv_service_name);
        shadowOf(pickup).receiveResult(shadowOf(pickup).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("dealer",
                new Gson().fromJson(app.backend.list("dealers").get(0).getAsJsonObject(), MapListBean.DataBean.class)));
        click(pickup, R.id.tv_time_name);
        // Accepts the time dialog as it opens, because any default time will do for this test.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) pickup.findViewById(R.id.tv_name)).setText("张伟");
        ((CheckBox) pickup.findViewById(R.id.cb_protocol)).setChecked(true);
        View next = pickup.findViewById(R.id.btn_next_step);
        // With every field filled the next button must be enabled, so the later assertFalse is
        // caused only by the car switch.
        assertTrue(next.isClickable());

        // the other car, whose plate has to be maintained first
        click(pickup, R.id.tv_car_change);
        // The car list pops up in a PopupWindow, and row 1 is the second car.
        row(shadowOf(context).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to that car clears the plate input, and the empty plate turns the button off.
        assertEquals("", ((CarCodeInput) pickup.findViewById(R.id.tv_car_code)).getText());
        assertFalse(next.isClickable());
    }

    /** The phone's location on, with the permissions the booking screens ask for. */
    private static Application located() {
        Application context = RuntimeEnvironment.getApplication();
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Grants every permission in Config.needPermissions, so no permission prompt interrupts
        // the screens.
        shadowOf(context).grantPermissions(Config.needPermissions);
        return context;
    }

    /** A user's tap: ButterKnife's debounce lets the next tap through once the looper has run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView creates rows only during layout, so the list is measured and laid out at
     * 480x800 before the view holder is looked up; a position beyond the rows that fit returns
     * null and the call fails.
     */
    private static View row(RecyclerView list, int position) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects every view of the given type depth-first, each parent before its children and the
     * children in order, so the result's order follows the layout.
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
