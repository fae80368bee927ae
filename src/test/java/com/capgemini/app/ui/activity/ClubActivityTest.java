/*
 * Covers a car club's screen: its feed, the join flow, and the case where the feed fails. Applying
 * without a fitting car shows a CommomDialog that leads to BindCarActivity. Once an F-PACE is
 * bound to the same account, the apply button opens ApplyWebActivity instead, and from there the
 * member form DataGYHActivity is filled in. Submitting the form adds a clubMembers record to the
 * backend and returns to home. The second test forces the feed endpoint to fail and checks that no
 * bind-car dialog appears.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.capgemini.app.bean.CarClubBody;
import com.capgemini.app.ui.adatper.BbsListAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Account;
import backend.Backend;

/** J12: a club's feed and applying to join it — refused without a fitting car, then on to the application page. */
@RunWith(RobolectricTestRunner.class)
public class ClubActivityTest {
    @Rule
    public AppRule app = new AppRule();

    private static CommomDialog shownDialog() {
        // Scans every dialog shown so far and returns the first CommomDialog that is still
        // showing. Dismissed dialogs are skipped, and null means none is on screen.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommomDialog && d.isShowing()) return (CommomDialog) d;
        }
        return null;
    }

    @Test
    public void feedAndJoining() {
        // me is the signed-in user's record; Account.addCar below adds a car to this same record
        // partway through the test.
        JsonObject me = app.signIn("13800000121");
        // a club tile of the community block (listAvailableCarClub's CarClubBody)
        CarClubBody club = new Gson().fromJson(app.backend.list("clubs").get(1), CarClubBody.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubActivity.class).putExtra("clubBean", club);
        ClubActivity screen = AppRule.launch(ClubActivity.class, intent);
        assertEquals("F-PACE车友会", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        RecyclerView feed = screen.findViewById(R.id.rcl_home_activity);
        // The feed arrives asynchronously, so the test waits until the adapter holds exactly the
        // one seeded topic.
        AppRule.waitFor(() -> ((BbsListAdapter) feed.getAdapter()).getData().size() == 1);
        assertEquals("F-PACE山路试驾视频", ((BbsListAdapter) feed.getAdapter()).getData().get(0).getTitle());

        screen.findViewById(R.id.tv_apply).performClick();
        AppRule.waitFor(() -> shownDialog() != null);
        CommomDialog refused = shownDialog();
        assertEquals("您还没有绑定可加入F-PACE车友会的车辆", ((TextView) refused.findViewById(R.id.content)).getText().toString());
        // The refusal dialog's submit button sends the user to bind a car.
        refused.findViewById(R.id.submit).performClick();
        assertEquals(BindCarActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // with an F-PACE bound the application page opens
        Account.addCar(me, "SADCA2BN1LA000121", "沪A00121", "F-PACE");
        // The screen stays open; the car check runs again on this second click, and now it passes.
        screen.findViewById(R.id.tv_apply).performClick();
        AppRule.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        ApplyWebActivity apply = (ApplyWebActivity) AppRule.followNext(screen);
        assertEquals("加入F-PACE车友会", ((TextView) apply.findViewById(R.id.title)).getText().toString());
        // The application page is given clubId and clubCode in its URL query.
        assertTrue(shadowOf((WebView) apply.findViewById(R.id.webview)).getLastLoadedUrl().contains("clubId=2&clubCode=FPACE"));

        // 立即申请: the member form
        apply.findViewById(R.id.tv_select).performClick();
        DataGYHActivity form = (DataGYHActivity) AppRule.followNext(apply);
        // the form fills in from the profile first
        AppRule.waitFor(() -> ((EditText) form.findViewById(R.id.et_tel)).getText().length() > 0);
        ((EditText) form.findViewById(R.id.et_nike)).setText("阿豪");
        ((EditText) form.findViewById(R.id.et_name)).setText("王豪");
        ((EditText) form.findViewById(R.id.et_tel)).setText("13800000121");
        ((EditText) form.findViewById(R.id.et_card_id)).setText("310101199001011234");
        ((EditText) form.findViewById(R.id.et_address)).setText("上海市浦东新区世纪大道1号");
        // rl_select_add opens a picker dialog that is confirmed as it stands; the button is found
        // by its text 确定. The placeCity it produces is checked below.
        form.findViewById(R.id.rl_select_add).performClick();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // Each waitFor(() -> true) idles the looper, so the click guard re-arms between the
        // separate clicks.
        AppRule.waitFor(() -> true);
        form.findViewById(R.id.cb_home).performClick();
        AppRule.waitFor(() -> true);
        form.findViewById(R.id.tv_select).performClick();
        // Three members are already seeded, so the new application is the fourth record, at index
        // 3.
        AppRule.waitFor(() -> app.backend.list("clubMembers").size() == 4);
        JsonObject member = app.backend.list("clubMembers").get(3).getAsJsonObject();
        assertEquals("2", member.get("clubId").getAsString());
        // userId is compared as a JSON element, so both its type and its value must match.
        assertEquals(me.get("userId"), member.get("userId"));
        assertEquals("上海市上海市浦东新区", member.get("placeCity").getAsString());
        AppRule.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(HomePageActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedFeedShowsNoBindCarDialog() {
        app.signIn("13800000122");
        // Every call to the feed endpoint now fails with 500, so the screen has to fall back to
        // its empty view.
        app.backend.on("open/bbs/newTopic/queryBbsTopicInfo", call -> {
            throw new Backend.Refusal(500, 500, "服务器繁忙");
        });
        CarClubBody club = new Gson().fromJson(app.backend.list("clubs").get(1), CarClubBody.class);
        ClubActivity screen = AppRule.launch(ClubActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClubActivity.class).putExtra("clubBean", club));
        AppRule.waitFor(() -> screen.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
        // A failed feed must not be mistaken for a missing car.
        assertNull(shownDialog());
    }
}
