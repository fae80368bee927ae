/*
 * Covers the home screen in three situations, a signed-in user with pending activity, a signed-in
 * user with nothing pending, and a guest. Each test seeds the backend's lists before launching.
 * One unread user message and a workshop room with status "20" for the user's car should light the
 * badges and show the floating IM icon. A read notice and a room with status "30" should show
 * neither. A guest tapping the last tab gets a sign-in prompt instead. The helpers find a tab's
 * fragment view by class, select tabs through their views, and scan every window root for the IM
 * icon. The After hook clears state that would otherwise leak into the next test.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.ClickUtil;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.utils.SPUtils;
import com.capgemini.app.ui.fragment.LoveCarFragment;
import com.capgemini.app.ui.fragment.MarketFragment;
import com.capgemini.app.util.ActivityCollector;
import com.capgemini.app.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J06: the home screen's tabs, the unread badge, the JPush id sent and the floating IM icon. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void closeScreens() {
        // ButterKnife's click debouncer, ClickUtil's last tap and the app's list of open screens outlive a test
        shadowOf(Looper.getMainLooper()).idle();
        ClickUtil.isFastDoubleClick(0, 0);
        ActivityCollector.removeAllActivity();
    }

    private static HomePageActivity home() {
        // Every launch uses a bare intent with no index extra, so the pager starts on its default
        // tab.
        return AppRule.launch(HomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class));
    }

    private static void tap(HomePageActivity home, int tab) {
        TabLayout tabs = home.findViewById(R.id.tablayout);
        ((View) tabs.getTabAt(tab).getCustomView().getParent()).performClick();
    }

    private static View tab(HomePageActivity home, Class<?> type) {
        // Looks through the fragments the activity's manager holds and throws with the class name
        // rather than returning null, so a missing tab fails clearly.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no tab " + type);
    }

    private static boolean imIconShown() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The floating icon lives in its own window, so each registered root is checked. The icon
        // is either the root itself or its first child.
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            View icon = root instanceof ViewGroup ? ((ViewGroup) root).getChildAt(0) : root;
            // The icon is recognised by the resource its drawable was created from, and the answer
            // is whether that window is visible. No match returns false.
            if (icon instanceof ImageView && shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId() == R.mipmap.im_icon_serivelive) {
                return root.isShown();
            }
        }
        return false;
    }

    @Test
    public void signedInHomeShowsBadgeAndImIconSendsPushIdAndSwitchesTabs() {
        JsonObject user = app.signInWithCar("13800000061", "SAILT9AJ5FAD26824", "沪A00061");
        JsonObject message = new JsonObject();
        message.add("userId", user.get("userId"));
        message.addProperty("msgType", "comment");
        message.addProperty("messageDetailTitle", "新的评论");
        message.addProperty("messageContent", "有人评论了你的帖子");
        message.addProperty("read", false);
        // The unread message goes straight into the backend's shared list, and both the car and
        // explore badges depend on it.
        app.backend.list("userMessages").add(message);
        JsonObject room = new JsonObject();
        room.addProperty("id", 7);
        room.addProperty("orderId", 9001);
        room.addProperty("vin", "SAILT9AJ5FAD26824");
        room.addProperty("workshopDesc", "保养中");
        room.addProperty("workshopNo", "WS9001");
        // Status "20" with the user's VIN marks an active room. The other test uses "30" to show
        // the icon staying hidden.
        room.addProperty("workshopStatus", "20");
        app.backend.list("workshopRooms").add(room);

        // JPush handed out this device's id when the SDKs started on an earlier run
        JPushInterface.init(RuntimeEnvironment.getApplication());
        HomePageActivity home;
        // the answers wait until the first frame has laid out the tabs, as on a device
        synchronized (app.backend) {
            home = home();
            // Advancing the main clock by 100 ms while holding the backend's lock lets the first
            // frame run before any response is handled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        NoScrollViewPager pager = home.findViewById(R.id.myViewpage);
        // The pager opens on tab 1 without any tap.
        assertEquals(1, pager.getCurrentItem());
        View carBadge = tab(home, LoveCarFragment.class).findViewById(R.id.flag);
        View exploreBadge = tab(home, MarketFragment.class).findViewById(R.id.flag);
        AppRule.waitFor(() -> carBadge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, exploreBadge.getVisibility());
        // The IM flag is persisted in SPUtils as well as shown on screen.
        assertTrue((boolean) SPUtils.get(home, "isShowIm", false));
        assertTrue(imIconShown());

        // Exactly one device record is expected, carrying both the user id and the JPush
        // registration id.
        JsonElement device = app.backend.list("devices").get(0);
        assertEquals(user.get("userId").getAsString(), device.getAsJsonObject().get("userId").getAsString());
        assertEquals(JPushInterface.getRegistrationID(home), device.getAsJsonObject().get("jpushRegistrationId").getAsString());
        assertEquals(true, SPUtils.get(home, "isJpush", false));

        // Each tap switches the pager at once, so the current item can be checked without waiting.
        tap(home, 0);
        assertEquals(0, pager.getCurrentItem());
        tap(home, 2);
        assertEquals(2, pager.getCurrentItem());
        tap(home, 3);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void readNoticesAndFinishedRoomsShowNoBadgeNorImIcon() {
        JsonObject user = app.signInWithCar("13800000161", "SAHWV0YS7AFF82204", "沪A00161");
        JsonObject notice = new JsonObject();
        notice.addProperty("read", true);
        JsonArray notices = new JsonArray();
        notices.add(notice);
        user.add("notices", notices);
        JsonObject room = new JsonObject();
        room.addProperty("vin", "SAHWV0YS7AFF82204");
        room.addProperty("workshopStatus", "30");
        app.backend.list("workshopRooms").add(room);
        // The flag is preset to true so that the test can see the app turn it off.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isShowIm", true);

        HomePageActivity home;
        synchronized (app.backend) {
            home = home();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The read uses a default of true, so a key that was never written cannot pass the wait.
        AppRule.waitFor(() -> !(boolean) SPUtils.get(home, "isShowIm", true));
        assertEquals(View.GONE, tab(home, LoveCarFragment.class).findViewById(R.id.flag).getVisibility());
        assertTrue(!imIconShown());
    }

    @Test
    public void guestIsAskedToSignInBeforeMe() {
        HomePageActivity home = home();
        NoScrollViewPager pager = home.findViewById(R.id.myViewpage);
        tap(home, 3);
        CommomDialog dialog = (CommomDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还没有登录哦", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The pager stays on tab 1 because the guest's tap is refused.
        assertEquals(1, pager.getCurrentItem());
        dialog.findViewById(R.id.submit).performClick();
        // Confirming the prompt starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
