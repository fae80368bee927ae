/*
 * Robolectric tests of the car list screen against the fake backend. The first test edits the
 * non-default second car on EditCarActivity, checks the backend's car records, then hands the
 * result back to the list and expects the edited car first with the default tag, and in the app's
 * car cache. The second removes the only car while the editor is open and checks that the reload
 * leaves the adapter empty after the bind prompt is declined. carNo forces a layout pass before
 * reading a row.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Account;

/** J17: my cars — the list, editing a car and making it the default one. */
@RunWith(RobolectricTestRunner.class)
public class MyCarListActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void editedCarBecomesTheDefaultAndTheListShowsIt() {
        // Two cars: the first comes with sign-in, the second is added directly, so it sits at
        // position 1 without the default tag.
        JsonObject user = app.signInWithCar("13800000017", "SAHNB3MK5XZE73892", "沪A12345");
        Account.addCar(user, "SAJAA2AX1JCP00002", "沪B23456", "XEL");
        MyCarListActivity list = AppRule.launch(MyCarListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCarListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppRule.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("沪B23456", carNo(rows, 1));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.iv_tag).getVisibility());

        // Editing is started for a result; the captured intent is used to launch EditCarActivity
        // by hand, and later to deliver the result.
        rows.getChildAt(1).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        EditCarActivity editCar = AppRule.launch(EditCarActivity.class, edit);
        assertEquals("SAJAA2AX1JCP00002", ((TextView) editCar.findViewById(R.id.tv_vin)).getText().toString());
        ((EditText) editCar.findViewById(R.id.et_car_no)).setText("沪B99999");
        ((CheckBox) editCar.findViewById(R.id.cb_default)).setChecked(true);
        editCar.findViewById(R.id.tv_save).performClick();
        AppRule.waitFor(editCar::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Only the edited car may carry defaultVehicle "1"; every other car must be "0".
        JsonArray cars = user.getAsJsonArray("cars");
        for (int i = 0; i < cars.size(); i++) {
            JsonObject car = cars.get(i).getAsJsonObject();
            boolean edited = car.get("vin").getAsString().equals("SAJAA2AX1JCP00002");
            assertEquals(edited ? "1" : "0", car.get("defaultVehicle").getAsString());
            if (edited) assertEquals("沪B99999", car.get("carNo").getAsString());
        }
        // Handing the result back makes the list load again from the backend.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        // the default car is listed first
        AppRule.waitFor(() -> "沪B99999".equals(carNo(rows, 0)));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_tag).getVisibility());
        // and the car tab and the car switcher, which read the app's car cache, have it too
        assertEquals("沪B99999", JLRApplication.getInstance().getCars().getData().get(0).getCarNo());
    }

    @Test
    public void aReloadWithNoCarsLeavesNoOldRowToTap() {
        JsonObject user = app.signInWithCar("13800000018", "SAGVB0FK5HZD31173", "沪A23456");
        MyCarListActivity list = AppRule.launch(MyCarListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCarListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppRule.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        // meanwhile the car was unbound; the list reloads empty and the bind prompt is declined
        user.getAsJsonArray("cars").remove(0);
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        // The prompt is a CommomDialog; the test waits until it is showing before tapping its
        // cancel button.
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        // No stale row of the removed car remains in the adapter.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * Measures and lays the list out again at its current size so its children reflect the
     * adapter's latest data; gives null when no row exists at that position.
     */
    private static String carNo(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        View row = rows.getChildAt(position);
        return row == null ? null : ((TextView) row.findViewById(R.id.my_carnum)).getText().toString();
    }
}
