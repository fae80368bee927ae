/*
 * Checks the vehicle health-check flow. The test starts on a car with no report, switches to a
 * second car that has one, opens the first problem position and views the photo and cost dialogs
 * of its deferred repair. It then checks the booking intent that position produces. The account's
 * car array is wrapped under "data" and parsed into CarBean.CarBeanBig, then set on the
 * application singleton before launch, because the screen and its switcher take their cars from
 * there. The item helper forces a layout pass so view holders exist for rows that no frame has
 * drawn yet.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.EvhcPicDialog;
import com.bellatra.lrapp.dialog.ValuationDetailsDialog;
import com.capgemini.app.bean.CarBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Account;

/** J19: the health check — switch car, open a red position, its deferred repair with photos and detail, then book it. */
@RunWith(RobolectricTestRunner.class)
public class EvhcMainActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void redPositionShowsItsDeferredRepairAndLeadsToBooking() {
        JsonObject user = app.signInWithCar("13800000019", "SAMPR3HR2XLH09722", "沪B23456");
        Account.addCar(user, "SAJAA2AX1JCP00001", "沪A12345", "F-PACE");
        JsonObject cars = new JsonObject();
        // The wrapper mirrors the shape CarBeanBig parses, with the car list under "data".
        cars.add("data", user.getAsJsonArray("cars"));
        JLRApplication.getInstance().setCars(new Gson().fromJson(cars, CarBean.CarBeanBig.class));
        EvhcMainActivity main = AppRule.launch(EvhcMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), EvhcMainActivity.class));
        TextView updated = main.findViewById(R.id.tv_update_time);
        // The car shown first has no workshop data, which this message reports before any switch.
        AppRule.waitFor(() -> "当前车辆暂无进厂数据".equals(updated.getText().toString()));

        // the car switcher: the other car has a report
        main.findViewById(R.id.tv_car_change).performClick();
        PopupWindow switcher = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 is the car added by addCar, the same index the booking intent must carry as
        // carIndex.
        item(switcher.getContentView().findViewById(R.id.recycler_view), 1).performClick();
        AppRule.waitFor(() -> "更新日期：2026-12-01 16:30".equals(updated.getText().toString()));
        assertEquals("沪A12345", ((TextView) main.findViewById(R.id.tv_car_num)).getText().toString());
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // The report has a good position ahead of two problem ones, so the grid holds only those
        // two.
        assertEquals(2, grid.getAdapter().getItemCount());

        // the first position with a problem (the good one before it is not in the grid)
        item(grid, 0).performClick();
        EvhcCheckActivity check = (EvhcCheckActivity) AppRule.followNext(main);
        RecyclerView repairs = check.findViewById(R.id.recycler_view);
        AppRule.waitFor(() -> repairs.getAdapter().getItemCount() == 1);
        View repair = item(repairs, 0);
        assertEquals("更换前制动片", ((TextView) repair.findViewById(R.id.tv_sub_title)).getText().toString());

        repair.findViewById(R.id.tv_view_picture).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EvhcPicDialog);
        // The photo dialog shows the repair's deferred status.
        assertEquals("暂不处理", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_status)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        repair.findViewById(R.id.tv_view_detail).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ValuationDetailsDialog);
        // The amount is shown with a yen sign and one decimal place.
        assertEquals("¥ 1200.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();

        check.findViewById(R.id.appointment_text).performClick();
        Intent booking = shadowOf(check).getNextStartedActivity();
        assertEquals(VehicleBookingActivity.class.getName(), booking.getComponent().getClassName());
        // The booking receives one remark per deferred repair of the opened position, here a
        // single one.
        assertEquals(Arrays.asList("前制动片磨损，建议尽快更换"), booking.getStringArrayListExtra("listRemarks"));
        // The -1 default makes a missing carIndex extra fail rather than read as the first car.
        assertEquals(1, booking.getIntExtra("carIndex", -1));
    }

    /**
     * Scrolls, then measures at 1080 wide and up to 1920 tall and lays out, because without a pass
     * since the adapter changed, findViewHolderForAdapterPosition finds no holder.
     */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
