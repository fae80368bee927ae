/*
 * Exercises the second tab of HomePageActivity, whose pager holds one HomeActivityListFragment per
 * block code, against the backend data AppRule seeds. The public static helpers find a block's
 * fragment by the code at its own index in listCode, and return its list only once it has rows, so
 * tests can wait on them. The tests cover the LIGHTFRE feed and its like and follow writes to the
 * backend, along with opening posts and clubs. They also switch the community block between
 * activities and posts, reload a list when an ActivityEvent is posted on EventBus, and load a
 * second page of activities.
 */
package com.capgemini.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.homeActivity.bean.ActivityEvent;
import com.bellatra.lrapp.homeActivity.bean.ContextActivityBean;
import com.capgemini.app.ui.adatper.BbsListAdapter;
import com.capgemini.app.ui.activity.ActivityDetailsActivity;
import com.capgemini.app.ui.activity.ClubActivity;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J08: the 精选 tab lists the blocks' topics; like, follow, open a post, open a club. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityFragmentTest {
    @Rule
    public AppRule app = new AppRule();

    /** The list page of a block, once it has rows. */
    public static RecyclerView feed(HomePageActivity home, String block) {
        // A null at any step means the page or its rows are not there yet, so callers can hand the
        // result straight to AppRule.waitFor.
        View page = page(home, block);
        RecyclerView list = page == null ? null : page.findViewById(R.id.rcl_home_activity);
        // A list without children counts as absent, so waiting for a non-null result waits until
        // rows are laid out.
        return list != null && list.getChildCount() > 0 ? list : null;
    }

    public static View page(HomePageActivity home, String block) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped; the block is the receiver of equals, so a null
            // code at the index gives false instead of an exception.
            if (f instanceof HomeActivityListFragment && f.getView() != null
                    && block.equals(((HomeActivityListFragment) f).listCode.get(((HomeActivityListFragment) f).index))) {
                return f.getView();
            }
        }
        return null;
    }

    static String title(RecyclerView list, int row) {
        // Reads the title of a laid-out row, with surrounding whitespace trimmed.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_activity_title)).getText().toString().trim();
    }

    @Test
    public void feedListsLikesFollowsAndOpensPostsAndClubs() {
        JsonObject me = app.signInWithCar("13800000081", "SAIVS0YS3CC506253", "沪A00081");
        HomePageActivity home = AppRule.launch(HomePageActivity.class, new Intent());
        // The tab views carry their position as a tag, so tag 1 is the second tab.
        home.findViewById(R.id.tablayout).findViewWithTag(1).performClick();
        AppRule.waitFor(() -> feed(home, "LIGHTFRE") != null);
        RecyclerView list = feed(home, "LIGHTFRE");
        assertEquals("川藏线自驾十日记", title(list, 0));
        // the quick-action menu starts closed; its toggle opens and closes it each time
        View menu = home.findViewById(R.id.rl_home_activity_float);
        // Expected visibility before each of four toggle clicks is hidden, shown, hidden, shown,
        // so two full open and close cycles are checked.
        for (int shown : new int[]{View.GONE, View.VISIBLE, View.GONE, View.VISIBLE}) {
            assertEquals(shown, menu.getVisibility());
            home.findViewById(R.id.iv_home_activity_floating).performClick();
            // The condition is always true; the call serves only as a pause between clicks.
            AppRule.waitFor(() -> true);
        }
        // The adapter's data holds all three LIGHTFRE topics; the second is checked for its title
        // and its author's nickname.
        ArrayList<ContextActivityBean> rows = ((BbsListAdapter) list.getAdapter()).getData();
        assertEquals(3, rows.size());
        assertEquals("冬季保养小贴士", rows.get(1).getTitle());
        assertEquals("F-PACE阿杰", rows.get(1).getNickName());

        // like the first post, then follow its author
        TextView like = list.getChildAt(0).findViewById(R.id.rb_activity_bar_like);
        like.performClick();
        // The counter shows 1 once the like is stored; the backend then holds exactly one praise,
        // made by this user.
        AppRule.waitFor(() -> "1".equals(like.getText().toString()));
        assertEquals(1, app.backend.list("praises").size());
        assertEquals(me.get("userId"), app.backend.list("praises").get(0).getAsJsonObject().get("userId"));
        list.getChildAt(0).findViewById(R.id.iv_social_follow).performClick();
        // The follow is matched on serialized JSON, so the key order (userId, then focusedUserId)
        // and the quoted "501" must be exactly as stored.
        AppRule.waitFor(() -> app.backend.list("follows").toString().contains("{\"userId\":" + me.get("userId") + ",\"focusedUserId\":\"501\"}"));

        // open the post
        list.getChildAt(0).findViewById(R.id.cv_home_activity_item).performClick();
        Intent post = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityDetailsActivity.class.getName(), post.getComponent().getClassName());
        // The topicId extra is a string, not a number.
        assertEquals("106", post.getStringExtra("topicId"));

        // the community block shows every topic and the clubs; a club not joined opens its page
        ViewPager pager = home.findViewById(R.id.vp_home_activity);
        // Page 0 of this tab's pager is the community block.
        pager.setCurrentItem(0);
        AppRule.waitFor(() -> feed(home, "LCOMMUNITY") != null);
        ViewPager clubs = page(home, "LCOMMUNITY").findViewById(R.id.view_pager);
        // The club pager fills after its own request; four pages are expected.
        AppRule.waitFor(() -> clubs.getAdapter() != null && clubs.getAdapter().getCount() == 4);
        View first = clubs.getChildAt(0);
        // The first club is one the user has not joined, so its label invites joining and its
        // image opens the club page.
        assertEquals("加入光友会", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.findViewById(R.id.iv_bg).performClick();
        Intent club = shadowOf(home).getNextStartedActivity();
        assertEquals(ClubActivity.class.getName(), club.getComponent().getClassName());
        assertTrue(club.hasExtra("clubBean"));

        // 活动 (the one the user signed up for), then back to 帖子: the newest post heads the list again
        JsonObject signUp = new JsonObject();
        // A sign-up for topic 102 makes that activity the only entry in this user's 活动 list.
        signUp.addProperty("topicId", "102");
        signUp.add("userId", me.get("userId"));
        app.backend.list("activitySignUps").add(signUp);
        BbsListAdapter community = (BbsListAdapter) feed(home, "LCOMMUNITY").getAdapter();
        // The current top post is kept to check that switching back to posts restores the same
        // order.
        String newest = community.getData().get(0).getTitle();
        page(home, "LCOMMUNITY").findViewById(R.id.rb_activity).performClick();
        // Choosing 活动 replaces the adapter's data with the activities the user signed up for.
        AppRule.waitFor(() -> community.getData().size() == 1 && "车主冬季试驾会报名".equals(community.getData().get(0).getTitle()));
        page(home, "LCOMMUNITY").findViewById(R.id.rb_posts).performClick();
        AppRule.waitFor(() -> community.getData().size() > 1);
        assertEquals(newest, community.getData().get(0).getTitle());
    }

    @Test
    public void aBlockEventReloadsTheShownList() {
        app.signIn("13800000082");
        HomePageActivity home = AppRule.launch(HomePageActivity.class, new Intent());
        home.findViewById(R.id.tablayout).findViewWithTag(1).performClick();
        AppRule.waitFor(() -> feed(home, "LIGHTFRE") != null);
        JsonObject topic = new JsonObject();
        // The topic is added straight to the backend; only the EventBus event below makes the
        // shown list fetch it again.
        topic.addProperty("id", 2000);
        topic.addProperty("title", "光友会新帖");
        topic.addProperty("activityBlock", "LIGHTFRE");
        topic.addProperty("createUser", "502");
        topic.addProperty("viewCount", 0);
        app.backend.list("topics").add(topic);
        // as a post published to the block announces it
        EventBus.getDefault().post(new ActivityEvent("LIGHTFRE"));
        BbsListAdapter rows = (BbsListAdapter) feed(home, "LIGHTFRE").getAdapter();
        // Three seeded rows plus the new topic make four, and the new one heads the list.
        AppRule.waitFor(() -> rows.getData().size() == 4);
        assertEquals("光友会新帖", rows.getData().get(0).getTitle());
    }

    @Test
    public void loadMoreOnTheActivityTabShowsEveryActivity() {
        JsonObject me = app.signIn("13800000083");
        // twelve activities the user signed up for (older than every post): more than one page of ten
        for (int id = 1; id <= 12; id++) {
            // Each activity is of type ACTIVITY02 with status TOPIC02 and has a sign-up by this
            // user, so all twelve belong in the 活动 list.
            JsonObject activity = new JsonObject();
            activity.addProperty("id", id);
            activity.addProperty("title", "试驾活动" + id);
            activity.addProperty("topicType", "ACTIVITY02");
            activity.addProperty("topicStatus", "TOPIC02");
            activity.addProperty("activityBlock", "LH001");
            activity.addProperty("createUser", "501");
            activity.addProperty("viewCount", 0);
            app.backend.list("topics").add(activity);
            JsonObject signUp = new JsonObject();
            signUp.addProperty("topicId", String.valueOf(id));
            signUp.add("userId", me.get("userId"));
            app.backend.list("activitySignUps").add(signUp);
        }
        HomePageActivity home = AppRule.launch(HomePageActivity.class, new Intent());
        home.findViewById(R.id.tablayout).findViewWithTag(1).performClick();
        ((ViewPager) home.findViewById(R.id.vp_home_activity)).setCurrentItem(0);
        AppRule.waitFor(() -> feed(home, "LCOMMUNITY") != null);
        BbsListAdapter community = (BbsListAdapter) feed(home, "LCOMMUNITY").getAdapter();
        page(home, "LCOMMUNITY").findViewById(R.id.rb_activity).performClick();
        // The first page holds ten rows, with the highest id, 12, at the top.
        AppRule.waitFor(() -> community.getData().size() == 10 && "试驾活动12".equals(community.getData().get(0).getTitle()));
        ((SmartRefreshLayout) page(home, "LCOMMUNITY").findViewById(R.id.sr_home_activity_list)).autoLoadMore();
        // the next page follows on: the last two activities, none skipped
        AppRule.waitFor(() -> community.getData().size() == 12);
        // Load more appends the remaining two, ending with id 1, so the twelve rows arrive with
        // none skipped or repeated.
        assertEquals("试驾活动1", community.getData().get(11).getTitle());
    }
}
