/*
 * Drives the explore tab of the home screen against the backend's data. It signs a user in,
 * records one activity sign-up for them, opens the third tab and waits for its four cards. It then
 * checks three paths: the model centre card opens ProductCenterActivity, the tab's search opens
 * SearchActivity and finds exactly one matching post, and the last card opens MyActivityActivity
 * listing only the signed-up activity. Every step reuses the same home activity and card list, so
 * the scrolls and started-activity checks must run in this order.
 */
package com.capgemini.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.ClickUtil;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.ui.activity.MyActivityActivity;
import com.capgemini.app.ui.activity.SearchActivity;
import com.capgemini.app.ui.activity.ProductCenterActivity;
import com.capgemini.app.ui.adatper.BbsListAdapter;
import com.capgemini.app.util.ActivityCollector;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: the explore tab's cards, the model centre card and my activities. */
@RunWith(RobolectricTestRunner.class)
public class MarketFragmentTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Runs after each test so that the next one starts with no pending main-thread work, no
     * remembered tap and no screens left open.
     */
    @After
    public void closeScreens() {
        // ButterKnife's click debouncer, ClickUtil's last tap and the app's list of open screens outlive a test
        shadowOf(Looper.getMainLooper()).idle();
        // Called only once the looper is idle, so nothing still queued from the test can record a
        // new tap after this reset.
        ClickUtil.isFastDoubleClick(0, 0);
        ActivityCollector.removeAllActivity();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string exactly. It returns null when nothing matches, which the waits below poll for. A
     * Button is a TextView, so labelled buttons are found too.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void exploreShowsCardsThatOpenModelsAndMyActivities() {
        JsonObject user = app.signIn("13800000141");
        // the user signed up for one activity on its page
        JsonObject signUp = new JsonObject();
        signUp.addProperty("topicId", "102");
        signUp.add("userId", user.get("userId"));
        // Appended to the backend's state before any screen loads, so the lists fetched later
        // already include this sign-up.
        app.backend.list("activitySignUps").add(signUp);
        HomePageActivity home;
        // the answers wait until the first frame has laid out the tabs, as on a device
        synchronized (app.backend) {
            // Backend.handle answers every route inside a block synchronized on the backend. While
            // this block holds that monitor, the requests made during launch stay blocked. They
            // are answered only after 100 ms of main-looper time has passed and the block exits.
            home = AppRule.launch(HomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Selects the tab at index 2. The loop below takes the tab's view from MarketFragment
        // through the fragment manager, because these views belong to the fragment, not to the
        // activity.
        home.defaultTabSel(2, "");
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketFragment) tab = f.getView();
        }
        RecyclerView cards = tab.findViewById(R.id.recycler_view);
        // Four cards are expected, and the scrolls below rely on positions 2 and 3 being the model
        // centre card and the my-activities card.
        AppRule.waitFor(() -> cards.getAdapter().getItemCount() == 4);
        // A RecyclerView binds only the rows it lays out, so the card at position 2 must be
        // scrolled into view before its text can be found.
        cards.scrollToPosition(2);
        AppRule.waitFor(() -> find(cards, "车型中心") != null);
        // The label's parent is taken as the card, and its tv_make_text holds the card's subtitle.
        View card = (View) find(cards, "车型中心").getParent();
        assertEquals("了解全系车型", card.<TextView>findViewById(R.id.tv_make_text).getText().toString());

        find(cards, "看车型").performClick();
        // getNextStartedActivity hands over and consumes the next started intent, so each check
        // sees only the intent from the click just before it.
        assertEquals(ProductCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the explore search finds the explore block's posts
        tab.findViewById(R.id.ll_home_search).performClick();
        SearchActivity search = (SearchActivity) AppRule.followNext(home);
        TextView words = search.findViewById(R.id.et_home_search);
        words.setText("试驾");
        // Fires the same editor action that the keyboard's search key sends.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rcl_home_search);
        AppRule.waitFor(() -> found.getVisibility() == View.VISIBLE);
        // Both the first title and the list size are checked, so any other post matching the word
        // fails the test.
        assertEquals("车主冬季试驾会报名", ((BbsListAdapter) found.getAdapter()).getData().get(0).getTitle());
        assertEquals(1, ((BbsListAdapter) found.getAdapter()).getData().size());

        // Position 3 is the last of the four cards.
        cards.scrollToPosition(3);
        AppRule.waitFor(() -> find(cards, "去看看") != null);
        find(cards, "去看看").performClick();
        MyActivityActivity mine = (MyActivityActivity) AppRule.followNext(home);
        assertEquals("我的活动", mine.<TextView>findViewById(R.id.title).getText().toString());
        BbsListAdapter list = (BbsListAdapter) mine.<RecyclerView>findViewById(R.id.rcl_home_activity).getAdapter();
        View empty = mine.findViewById(R.id.ll_empty_view);
        // The wait ends on either outcome, so an empty list reaches the assertions below and fails
        // there rather than in the wait.
        AppRule.waitFor(() -> empty.getVisibility() == View.VISIBLE || list.getChildrenCount(0) > 0);
        // only the activity the user signed up for, marked so
        assertEquals(1, list.getChildrenCount(0));
        assertEquals("1", list.getData().get(0).getActivityHasSignUp());
        assertEquals(View.GONE, empty.getVisibility());
    }
}
