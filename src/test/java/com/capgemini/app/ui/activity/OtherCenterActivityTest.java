/*
 * Tests another user's page opened with a focusedUserId: their profile, their topics, following
 * them, then following and unfollowing someone from their followings list. follows() scans the
 * backend's follows records for the signed-in user and a target id, so each step is checked
 * against server state as well as the screen.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.capgemini.app.ui.adatper.BbsListAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: another user's page, following them, and following / unfollowing from their followings list. */
@RunWith(RobolectricTestRunner.class)
public class OtherCenterActivityTest {
    @Rule
    public AppRule app = new AppRule();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * True when a record pairs this user's userId, compared as a JsonElement, with the target id,
     * compared as a string.
     */
    private boolean follows(JsonObject me, String other) {
        for (JsonElement e : app.backend.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").equals(me.get("userId")) && f.get("focusedUserId").getAsString().equals(other)) return true;
        }
        return false;
    }

    @Test
    public void pageFollowAndFollowingsList() {
        JsonObject me = app.signIn("13800000131");
        // the avatar of a feed row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherCenterActivity.class).putExtra("focusedUserId", "501");
        OtherCenterActivity page = AppRule.launch(OtherCenterActivity.class, intent);
        AppRule.waitFor(() -> text(page, R.id.tv_nike_name).equals("揽胜老司机"));
        assertEquals("TA的主页", text(page, R.id.title));
        // One fan before the follow, two after it.
        assertEquals("1", text(page, R.id.tv_fans_num));
        RecyclerView topics = page.findViewById(R.id.rcl_home_activity);
        AppRule.waitFor(() -> ((BbsListAdapter) topics.getAdapter()).getData().size() == 3);
        assertEquals("川藏线自驾十日记", ((BbsListAdapter) topics.getAdapter()).getData().get(0).getTitle());

        page.findViewById(R.id.iv_follow).performClick();
        // The fan count rises only after the follow request returns.
        AppRule.waitFor(() -> text(page, R.id.tv_fans_num).equals("2"));
        assertTrue(follows(me, "501"));

        page.findViewById(R.id.ll_focus).performClick();
        // The followings list of user 501 holds one user, 502, whom the signed-in user does not
        // follow yet.
        FollowAndFansListActivity list = (FollowAndFansListActivity) AppRule.followNext(page);
        assertEquals("关注", text(list, R.id.title));
        RecyclerView rows = list.findViewById(R.id.rv);
        AppRule.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("F-PACE阿杰", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_nike_name)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.iv_follow).performClick();
        // The follow is written for 502 before the row updates.
        AppRule.waitFor(() -> follows(me, "502"));
        // the row shows it is followed now
        AppRule.waitFor(() -> rows.getChildAt(0) != null && shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.iv_follow))
                .getDrawable()).getCreatedFromResId() != R.mipmap.social_follow);
        // A second tap on the same button removes the follow again.
        rows.getChildAt(0).findViewById(R.id.iv_follow).performClick();
        AppRule.waitFor(() -> !follows(me, "502"));
    }
}
