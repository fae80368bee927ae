/*
 * Checks the 爱车 tab of HomePageActivity for an owner with two cars and for a user with none.
 * carTab launches home while holding the backend's lock and lets 100 ms of main-looper time pass
 * for the first layout. It then selects tab 0 and returns LoveCarFragment's view. The row helpers
 * search every window root, so a row in a pop-up list is found as well as one on the screen. Click
 * guards and the app's list of open screens outlive a test, so each test ends by resetting them.
 */
package com.capgemini.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.ClickUtil;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.capgemini.app.ui.activity.BindCarActivity;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.ui.activity.VehicleBookingActivity;
import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.capgemini.app.util.ActivityCollector;
import com.google.gson.JsonObject;

import backend.Account;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J07: the car home tab — default car and switching it, banners and notices, the rights page, the service tiles. */
@RunWith(RobolectricTestRunner.class)
public class LoveCarFragmentTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void closeScreens() {
        // ButterKnife's click debouncer, ClickUtil's last tap and the app's list of open screens outlive a test
        shadowOf(Looper.getMainLooper()).idle();
        ClickUtil.isFastDoubleClick(0, 0);
        ActivityCollector.removeAllActivity();
    }

    /** Home opened on the 爱车 tab; the answers wait until the first frame has laid out the tabs, as on a device. */
    private View carTab() {
        HomePageActivity home;
        synchronized (app.backend) {
            home = AppRule.launch(HomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Tab 0 is selected only after the synchronized block, once the backend can answer again.
        home.defaultTabSel(0, "");
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoveCarFragment) return f.getView();
        }
        // Reached when no LoveCarFragment is attached after the tab is selected.
        throw new AssertionError("no car tab");
    }

    /**
     * A depth-first search for the first TextView with exactly this text; isShown also excludes
     * views inside a hidden parent.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row showing the text, in the screen or in a pop-up over it. */
    private static void tapRow(String text) {
        // Waits until some window, whether the screen or a dialog over it, shows the text.
        AppRule.waitFor(() -> {
            for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                if (find(WindowManagerGlobal.getInstance().getRootView(name), text) != null) return true;
            }
            return false;
        });
        // The search is repeated because waitFor keeps no result; the first window with a match is
        // used.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View row = find(WindowManagerGlobal.getInstance().getRootView(name), text);
            if (row == null) continue;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // Climbing to the direct child of the RecyclerView clicks the whole row rather than
            // its label.
            row.performClick();
            return;
        }
    }

    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails the test when no screen was started.
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void ownerSeesDefaultCarSwitchesItAndOpensTiles() {
        JsonObject user = app.signInWithCar("13800000071", "SAZRK7TL0KJJ99835", "沪A00071");
        // The second car is added after signing in, so the tab first shows the car from
        // signInWithCar as the default.
        Account.addCar(user, "SALGA2AE5LA000072", "沪B00072", "揽胜");
        JsonObject message = new JsonObject();
        message.add("userId", user.get("userId"));
        message.addProperty("msgType", "activity");
        message.addProperty("messageDetailTitle", "保养提醒");
        message.addProperty("messageContent", "您的爱车即将到达保养里程");
        message.addProperty("read", false);
        // An unread message for this user, whose title the tab shows as a notice.
        app.backend.list("userMessages").add(message);

        View tab = carTab();
        TextView name = tab.findViewById(R.id.tv_name);
        // Waiting on the notice title makes sure the tab's data has arrived before the headers are
        // read.
        AppRule.waitFor(() -> find(tab, "保养提醒") != null);
        assertEquals("F-PACE", name.getText().toString());
        assertEquals("车牌号：沪A00071", tab.<TextView>findViewById(R.id.tv_vin).getText().toString());
        assertNotNull(find(tab, "冬季关爱服务月"));
        assertNotNull(find(tab, "原厂附件"));

        // the rights page of the car's brand, from the service phone answer
        tab.findViewById(R.id.iv_car_right).performClick();
        Intent rights = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewShowActivity.class.getName(), rights.getComponent().getClassName());
        // The rights URL is the first carRights entry's rightsUrl, passed on unchanged.
        assertEquals(app.backend.list("carRights").get(0).getAsJsonObject().get("rightsUrl").getAsString(), rights.getStringExtra("url"));

        // Idling first lets the click guard re-arm, so the next tap is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.tv_change).performClick();
        // The change button lists the user's cars; tapping the second plate makes that car the
        // default.
        tapRow("沪B00072");
        assertEquals("揽胜", name.getText().toString());
        // After the switch the new default is first in the user's cars with defaultVehicle "1",
        // and the other car has "0".
        AppRule.waitFor(() -> user.getAsJsonArray("cars").get(0).getAsJsonObject().get("vin").getAsString().equals("SALGA2AE5LA000072"));
        assertEquals("1", user.getAsJsonArray("cars").get(0).getAsJsonObject().get("defaultVehicle").getAsString());
        assertEquals("0", user.getAsJsonArray("cars").get(1).getAsJsonObject().get("defaultVehicle").getAsString());

        tapRow("预约服务");
        assertEquals(VehicleBookingActivity.class.getName(), nextScreen());
    }

    @Test
    public void tileNeedingACarAsksToBindOne() {
        app.signIn("13800000073");
        View tab = carTab();
        // With no bound car the tab shows its no-car view.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.no_car).getVisibility());
        tapRow("预约服务");
        // A tile that needs a car shows a dialog instead of opening its screen, and the dialog's
        // submit leads to binding a car.
        CommomDialog dialog = (CommomDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还没有绑定爱车哦", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(BindCarActivity.class.getName(), nextScreen());
    }
}
