/*
 * Tests the traffic-violation search, first for the bound car and then for a typed-in car. For the
 * bound car the plate comes prefilled without its province. The first search only loads the city's
 * rules, and the second one searches and saves the query on the car. For the other car, the plate
 * and VIN are entered through the app's own KeyboardView, driven by reflection. That search is
 * recorded in violationHistory, then deleted through the list's confirm dialog. The click helper
 * waits before tapping, and the item helper lays out a list so its view holders exist.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J20: violations of the bound car, then of another car with its search history and its deletion. */
@RunWith(RobolectricTestRunner.class)
public class IllegalActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void boundCarAndAnotherCarAreSearchedAndTheOtherCarsHistoryDeleted() throws Exception {
        JsonObject user = app.signInWithCar("13800000020", "SAHNB3MK5XZE73892", "沪A12345");
        IllegalActivity illegal = AppRule.launch(IllegalActivity.class, new Intent(RuntimeEnvironment.getApplication(), IllegalActivity.class));
        // The plate field holds the plate without its province character.
        assertEquals("A12345", ((TextView) illegal.findViewById(R.id.et_num)).getText().toString());
        illegal.findViewById(R.id.rl_car_type).performClick();
        RecyclerView types = popup().getContentView().findViewById(R.id.recycler_view);
        // The car-type popup offers two types. It is dismissed so later popup lookups do not find
        // it.
        assertEquals(2, types.getAdapter().getItemCount());
        popup().dismiss();

        // the first search asks the plate's city for its rules, the second one searches
        click(illegal, R.id.tv_select);
        // The hint change shows that the city's rules have arrived, which the second search needs.
        AppRule.waitFor(() -> "您可输入发动机号后6位".equals(String.valueOf(((TextView) illegal.findViewById(R.id.et_engine)).getHint())));
        click(illegal, R.id.tv_select);
        AppRule.waitFor(() -> shadowOf(illegal).peekNextStartedActivity() != null);
        IllegalSelectActivity result = (IllegalSelectActivity) AppRule.followNext(illegal);
        assertEquals("共2条违章记录", ((TextView) result.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("沪A12345", user.getAsJsonArray("cars").get(0).getAsJsonObject()
                .getAsJsonObject("violationSearch").get("carNo").getAsString());

        // another car: the plate typed on the app's keyboard, its city wants the VIN's last 6
        click(illegal, R.id.iv_other_car);
        OtherCarActivity other = (OtherCarActivity) AppRule.followNext(illegal);
        click(other, R.id.tv_car_no);
        press(other, "京");
        other.findViewById(R.id.et_num).requestFocus();
        // Focusing the number field moves the keyboard's output from the province label to the
        // plate digits.
        press(other, "N88888");
        assertEquals("京", ((TextView) other.findViewById(R.id.tv_car_no)).getText().toString());
        assertEquals("N88888", ((TextView) other.findViewById(R.id.et_num)).getText().toString());
        click(other, R.id.tv_close_keyboard);
        AppRule.waitFor(() -> other.findViewById(R.id.rl_vin).getVisibility() == View.VISIBLE);
        // A raw ACTION_DOWN on the VIN field makes it the keyboard's target.
        other.findViewById(R.id.et_vin).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        press(other, "LFV2A21K0G3123456");
        // the province label takes the keys back to the plate
        click(other, R.id.tv_car_no);
        // Pressing a province key again must change only the label, which the unchanged VIN
        // checked next shows.
        press(other, "京");
        assertEquals("LFV2A21K0G3123456", ((EditText) other.findViewById(R.id.et_vin)).getText().toString());
        Thread.sleep(1000); // a tap on the same button within a second of the last one is dropped
        click(other, R.id.tv_select);
        AppRule.waitFor(() -> shadowOf(other).peekNextStartedActivity() != null);
        // The result screen is started for a result, and answering it with RESULT_OK is what makes
        // the history list reload.
        Intent shown = shadowOf(other).getNextStartedActivityForResult().intent;
        assertEquals("京N88888", shown.getStringExtra("carNo"));
        shadowOf(other).receiveResult(shown, Activity.RESULT_OK, null);
        RecyclerView history = other.findViewById(R.id.recyclerView);
        AppRule.waitFor(() -> history.getAdapter().getItemCount() == 1);
        // The history stores the last six characters of the typed VIN.
        assertEquals("123456", user.getAsJsonArray("violationHistory").get(0).getAsJsonObject().get("shortVin").getAsString());

        item(history, 0).findViewById(R.id.iv_del).performClick();
        // Deleting asks for confirmation, and only the dialog's submit removes the entry from the
        // list and the backend.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppRule.waitFor(() -> history.getAdapter().getItemCount() == 0);
        assertEquals(0, user.getAsJsonArray("violationHistory").size());
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void click(Activity activity, int id) {
        AppRule.waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    /** Presses keys on the app's plate keyboard. */
    private static void press(Activity activity, String keys) throws Exception {
        // getOnKeyboardActionListener is protected in KeyboardView, so it is reached through
        // reflection.
        KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener onKey = (KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard);
        // Each character is sent as its own code with a null key-code array, so the listener must
        // act on the primary code alone.
        for (char c : keys.toCharArray()) onKey.onKey(c, null);
    }

    /**
     * Measures at 1080 wide and up to 1920 tall, then lays out so findViewHolderForAdapterPosition
     * finds a holder. It does not scroll, so only rows within that height can be returned.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
