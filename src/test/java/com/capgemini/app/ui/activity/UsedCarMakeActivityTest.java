/*
 * Sends a used-car valuation request. Location permissions and GPS are enabled so the screen lists
 * dealers near the device. The city is changed through AreaSelectActivity, whose result is passed
 * back by hand, and the dealer list then reloads for that city. The form is filled and submitted,
 * the stored request and the success dialog's text are checked, and confirming the dialog leaves
 * RESULT_OK on the screen.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J21: a valuation request for the owner's car, sent to a used-car dealer in the city the owner chose. */
@RunWith(RobolectricTestRunner.class)
public class UsedCarMakeActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void requestGoesToADealerOfTheChosenCity() {
        app.signInWithCar("13800000021", "SAHNB3MK5XZE73892", "沪A12345");
        // Both location permissions and the GPS provider are set before launch, so the screen sees
        // them from its first check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        UsedCarMakeActivity make = AppRule.launch(UsedCarMakeActivity.class, new Intent(RuntimeEnvironment.getApplication(), UsedCarMakeActivity.class));

        // the dealers near where the owner is (Shanghai) that take used cars
        RecyclerView dealers = make.findViewById(R.id.recycler_view);
        // The adapter can still be null before the first load, hence the null check before reading
        // its count.
        AppRule.waitFor(() -> dealers.getAdapter() != null && dealers.getAdapter().getItemCount() == 1);
        assertEquals("上海浦东捷豹路虎中心", ((TextView) item(dealers, 0).findViewById(R.id.company)).getText().toString());

        // another city chosen from the dealers' provinces
        make.findViewById(R.id.rl_distributor).performClick();
        Intent pick = shadowOf(make).getNextStartedActivityForResult().intent;
        // The area picker is launched with the exact intent the screen asked for, so it gets the
        // same extras.
        AreaSelectActivity area = AppRule.launch(AreaSelectActivity.class, pick);
        RecyclerView provinces = area.findViewById(R.id.rv_p);
        AppRule.waitFor(() -> provinces.getAdapter().getItemCount() == 2);
        // The second province is tapped first, which fills rv_c; then the first city in it is
        // tapped.
        item(provinces, 1).findViewById(R.id.tv_name).performClick();
        item(area.findViewById(R.id.rv_c), 0).findViewById(R.id.tv_name).performClick();
        // The picker's result code and intent are handed back to make here, which updates the
        // location label.
        shadowOf(make).receiveResult(pick, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("北京市", ((TextView) make.findViewById(R.id.tv_location)).getText().toString());
        AppRule.waitFor(() -> "北京朝阳捷豹路虎中心".equals(((TextView) item(dealers, 0).findViewById(R.id.company)).getText().toString()));

        item(dealers, 0).performClick();
        ((EditText) make.findViewById(R.id.et_kilometre)).setText("35000");
        ((EditText) make.findViewById(R.id.et_price)).setText("28");
        make.findViewById(R.id.rl_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is the fifth month. The label shows year and
        // two-digit month, and the stored request holds the first day of that month.
        date.updateDate(2022, 4, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.waitFor(() -> true);
        assertEquals("2022-05", ((TextView) make.findViewById(R.id.tv_date)).getText().toString());
        make.findViewById(R.id.tv_commit).performClick();

        AppRule.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        assertEquals("提交成功，北京朝阳捷豹路虎中心将尽快与您联系",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        JsonObject request = app.backend.list("usedCarRequests").get(0).getAsJsonObject();
        assertEquals("BJ001", request.get("dealerCode").getAsString());
        assertEquals("SAHNB3MK5XZE73892", request.get("vin").getAsString());
        assertEquals("2022-05-01", request.get("firstDate").getAsString());
        // Confirming the success dialog sets RESULT_OK on the valuation screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(make).getResultCode());
    }

    /**
     * Measures the list at 1080 wide, up to 1920 tall, and lays it out to the measured height so
     * the position has a view holder; a position outside that height throws NullPointerException.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
