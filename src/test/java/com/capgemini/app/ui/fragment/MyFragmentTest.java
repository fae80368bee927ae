/*
 * Checks the 我的 tab for a user set up before the home screen opens: points, medals, a billed
 * service and WeChat installed on the device. The first test reads the name, points, coupon count
 * and medals from the tab's grids. It follows the medal, points and profile tiles to the screens
 * and URLs they must open, and shares the app through the dialog's first item. The second test
 * removes one medal's grey picture from the backend's data and checks that the medal grid still
 * lists both medals. Both tests reach the tab through the fragment manager and find cells by their
 * labels.
 */
package com.capgemini.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.capgemini.app.ui.activity.EditMyInfoActivity;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.ui.activity.MyIntegralActivity;
import com.capgemini.app.ui.activity.NewWebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Coupons;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J36: the 我的 tab shows the user's centre from the backend; its tiles open their screens; the app is shared. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public AppRule app = new AppRule();

    /** The cell of a grid whose label reads the text. */
    private static View cell(ViewGroup grid, String label) {
        // Looks only at the grid's direct children, and passes over any child that has no
        // action_item_label. A missing label throws an AssertionError naming it, so a bare call
        // works as an assertion that the cell is there.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            TextView text = cell.findViewById(R.id.action_item_label);
            if (text != null && label.equals(text.getText().toString())) return cell;
        }
        throw new AssertionError("no cell " + label);
    }

    /**
     * Returns null until a MyFragment has been added, which is why the waits test for null before
     * reading its grids; the first MyFragment in the list wins.
     */
    private static View my(HomePageActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void myTabShowsTheCentreOpensTilesAndSharesTheApp() {
        JsonObject user = app.signInWithCar("13800000036", "SAUEB7LG7SN159577", "沪A36036");
        // Set on the returned user object before launch, and expected back as 120 on the 积分 tile.
        user.addProperty("points", 120);
        // the dealer bills a service on the car: to pay, and a new record in the history
        Coupons.issueStatement(app.backend, user, user.getAsJsonArray("cars").get(0).getAsJsonObject(), "SH001", "680.00");
        JsonArray medals = new JsonArray();
        // Medal id 1 is the medalId expected in the URL that the 车主认证 medal opens below.
        medals.add(1);
        user.add("medals", medals);
        PackageInfo weChat = new PackageInfo();
        // Registers a package under WeChat's name, so that any lookup of it on the package manager
        // finds it installed.
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        HomePageActivity home = AppRule.launch(HomePageActivity.class, new Intent());
        ViewGroup tabs = home.findViewById(R.id.tablayout);
        ((View) ((ViewGroup) tabs.getChildAt(0)).getChildAt(3)).performClick();
        // The tab bar's first child holds the tabs, and its child at index 3 is clicked to open
        // 我的. The wait needs both the fragment and at least one top-grid cell before anything is
        // read.
        AppRule.waitFor(() -> my(home) != null && ((ViewGroup) my(home).findViewById(R.id.top_grid)).getChildCount() > 0);
        View page = my(home);
        ViewGroup top = page.findViewById(R.id.top_grid);

        // Matches the nickname Account.signIn gives a new phone: 车主 followed by the phone from
        // index 7, so 13800000036 gives 0036.
        assertEquals("车主0036", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("120", ((TextView) cell(top, "积分").findViewById(R.id.action_item_right_label)).getText().toString());
        // the car's three maker coupons, unused
        assertEquals("3", ((TextView) cell(top, "我的卡券").findViewById(R.id.action_item_right_label)).getText().toString());
        ViewGroup medalGrid = page.findViewById(R.id.medal_grid);
        cell(medalGrid, "俱乐部成员");
        cell(medalGrid, "车主认证").performClick();
        Intent medal = shadowOf(home).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), medal.getComponent().getClassName());
        // The expected URL carries the signed-in user's id and medal 1 from the medals array;
        // clubId is checked as it stands.
        assertEquals("http://brand-app.example/#/social-community/privilege-view?userId=" + user.get("userId").getAsString()
                + "&medalId=1&clubId=11", medal.getStringExtra("url"));

        cell(top, "积分").performClick();
        Intent score = shadowOf(home).getNextStartedActivity();
        assertEquals(MyIntegralActivity.class.getName(), score.getComponent().getClassName());
        // pointMallURL is the extra that MyIntegralActivity must be started with.
        assertEquals("http://mall.app.example/#/points", score.getStringExtra("pointMallURL"));

        ViewGroup menu = page.findViewById(R.id.easy_grid);
        assertEquals("去支付", ((TextView) cell(menu, "支付中心").findViewById(R.id.action_item_right_label)).getText().toString());
        // The red dot on 维保记录 is expected from the new history record that the billed service
        // added.
        assertEquals(View.VISIBLE, cell(menu, "维保记录").findViewById(R.id.red_dot_num).getVisibility());
        cell(menu, "个人信息").performClick();
        assertEquals(EditMyInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        cell(menu, "推荐应用").performClick();
        AlertDialog board = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Clicks the dialog's first list item as a tap would. Success is read from the latest
        // toast, which is polled because the share may finish later on the looper.
        shadowOf(board).clickOnItem(0);
        AppRule.waitFor(() -> "分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMedalNotEarnedWithoutItsGreyPictureStillShowsTheCentre() {
        app.signIn("13800000037");
        // the backend sends the second medal, not earned, with no not-joined picture
        app.backend.list("medals").get(1).getAsJsonObject().remove("medalPicNotToJoin");

        HomePageActivity home = AppRule.launch(HomePageActivity.class, new Intent());
        ViewGroup tabs = home.findViewById(R.id.tablayout);
        ((View) ((ViewGroup) tabs.getChildAt(0)).getChildAt(3)).performClick();
        // Waits on the medal grid rather than the top grid, so the test depends on the medal
        // answer being shown despite the missing picture.
        AppRule.waitFor(() -> my(home) != null && ((ViewGroup) my(home).findViewById(R.id.medal_grid)).getChildCount() > 0);
        ViewGroup medalGrid = my(home).findViewById(R.id.medal_grid);
        // Both lookups throw when a medal is absent, so these two calls are the assertions.
        cell(medalGrid, "车主认证");
        cell(medalGrid, "俱乐部成员");
    }
}
