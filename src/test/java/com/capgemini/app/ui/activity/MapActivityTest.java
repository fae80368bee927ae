/*
 * Drives the dealer map screen under Robolectric. A signed-in user sees the nearby dealers, stars
 * one, switches city through the area picker, then stars another dealer from its card. Each screen
 * the map starts for a result is peeked for its request intent and followed, and its result is
 * handed back with receiveResult, because Robolectric does not deliver results by itself. The
 * user's JsonObject is polled after each star tap to see the effect on the server side.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J28: dealers near the user, a favourite, the area filter and a dealer's card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MapActivityTest {
    /**
     * Declared as a field rule, so JUnit builds a new AppRule for every test instance.
     */
    @Rule
    public AppRule app = new AppRule();

    /** A tap, then the main looper idles as between a user's taps (ButterKnife's click guard re-arms there). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only rows that are attached as children, in display order, so rows that were never
     * laid out are missed; the h1000dp qualifier gives a screen tall enough for the rows checked
     * here.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.company)).getText().toString());
        }
        return names;
    }

    /**
     * Taps every attached row whose tv_name equals the text, so two matching rows would both be
     * tapped.
     */
    private static void pick(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_name);
            if (row.getText().toString().equals(text)) tap(row);
        }
    }

    @Test
    public void dealersNearbyFavouriteAreaFilterAndCard() {
        JsonObject user = app.signIn("13800000281");
        MapActivity map = AppRule.launch(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        RecyclerView dealers = map.findViewById(R.id.recycler_view);
        // Rows exist only after the dealer request returns and the list lays out, so nothing is
        // read before then.
        AppRule.waitFor(() -> dealers.getChildCount() > 0);
        // title_right holds the current city, and tapping it later opens the area picker.
        assertEquals("上海市", ((TextView) map.findViewById(R.id.title_right)).getText().toString());
        assertEquals(Arrays.asList("上海浦东捷豹路虎中心", "上海徐汇捷豹中心"), names(dealers));

        // The second row is the dealer whose id, SH002, must appear in dealerStars after the tap.
        CheckBox star = dealers.getChildAt(1).findViewById(R.id.collection);
        assertTrue(!star.isChecked());
        tap(star);
        // The star request is asynchronous; the key appears on the user object only once it has
        // been handled.
        AppRule.waitFor(() -> user.has("dealerStars"));
        assertEquals(new JsonPrimitive("SH002"), user.getAsJsonArray("dealerStars").get(0));
        // The checkbox is looked up again on every poll, because the row may be rebound when the
        // list refreshes.
        AppRule.waitFor(() -> ((CheckBox) dealers.getChildAt(1).findViewById(R.id.collection)).isChecked());

        // another city through the area list
        tap(map.findViewById(R.id.title_right));
        // Peeking leaves the started activity queued for followNext, and keeps the request intent
        // to pass to receiveResult later.
        Intent areaIntent = shadowOf(map).peekNextStartedActivityForResult().intent;
        AreaSelectActivity area = (AreaSelectActivity) AppRule.followNext(map);
        RecyclerView provinces = area.findViewById(R.id.rv_p);
        RecyclerView cities = area.findViewById(R.id.rv_c);
        // The fixture has two provinces, and the city list stays empty until one of them is
        // picked.
        AppRule.waitFor(() -> provinces.getChildCount() == 2);
        pick(provinces, "北京市");
        AppRule.waitFor(() -> cities.getChildCount() == 1);
        pick(cities, "北京市");
        // Picking a city sets the picker's result and finishes it in one step.
        assertTrue(area.isFinishing());
        // Passes the picker's result intent back to the map as RESULT_OK, as the platform would on
        // return.
        shadowOf(map).receiveResult(areaIntent, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        // The list reloads for the new city and holds only the one Beijing dealer.
        AppRule.waitFor(() -> names(dealers).equals(Arrays.asList("北京朝阳捷豹路虎中心")));

        // its card: favour it there, and the list shows it on return
        tap(dealers.getChildAt(0).findViewById(R.id.rl_address_item));
        // Same peek-then-follow pattern as the area picker, so cardIntent can carry the card's
        // result back.
        Intent cardIntent = shadowOf(map).peekNextStartedActivityForResult().intent;
        DealerDetalisActivity card = (DealerDetalisActivity) AppRule.followNext(map);
        assertEquals("北京朝阳捷豹路虎中心", ((TextView) card.findViewById(R.id.tv_dealer_name)).getText().toString());
        CheckBox cardStar = card.findViewById(R.id.collection);
        tap(cardStar);
        // The card's bean flag turns "1" only after the star request succeeds.
        AppRule.waitFor(() -> "1".equals(card.bean.getIsDealerStar()));
        // The array now holds SH002 plus the Beijing dealer, for a size of 2.
        assertEquals(2, user.getAsJsonArray("dealerStars").size());
        // The back key is sent instead of calling finish(), so the card's own back handling sets
        // its result.
        card.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(card.isFinishing());
        // Passes on the card's own result code, not a fixed RESULT_OK, so the map sees exactly
        // what the card returned.
        shadowOf(map).receiveResult(cardIntent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // The map row reflects a star made on the card, which shows the return path refreshes the
        // list.
        AppRule.waitFor(() -> ((CheckBox) dealers.getChildAt(0).findViewById(R.id.collection)).isChecked());
    }
}
