/*
 * Walks the charging-map flow. It goes from the map screen to its station list, applies a filter,
 * and opens one station's details. It also takes a detour through SelectAddActivity and its city
 * picker, which moves the search to another city. The h1000dp qualifier gives a 1000dp-tall
 * screen. rows() reads only the children the RecyclerView has actually laid out, so this height
 * decides how many stations can be seen. The last test skips the UI and calls the station host
 * over HTTP.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J29: the charging map, its station list and filter, a station's details, and picking an address elsewhere. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ChargingMapActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /** A tap, then the main looper idles as between a user's taps (ButterKnife's click guard re-arms there). */
    private static void tap(View view) {
        // performClick only posts some of its work to the main looper, so idling afterwards runs
        // that work before the next step.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * Collects the text of view id from each attached child in on-screen order, not from the
     * adapter; rows that are scrolled away or not yet laid out are missing.
     */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static ListLayoutActivity openList(ChargingMapActivity map) {
        // The list is opened only once the map has shown an address; the list repeats that address
        // in its own tv_add, for example 上海市黄浦区人民大道 in the first test.
        TextView address = map.findViewById(R.id.tv_add);
        AppRule.waitFor(() -> address.getText().length() > 0);
        tap(map.findViewById(R.id.tv_list_layout));
        return (ListLayoutActivity) AppRule.followNext(map);
    }

    @Test
    public void nearbyStationsListedFilteredAndShown() {
        ChargingMapActivity map = AppRule.launch(ChargingMapActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChargingMapActivity.class));
        ListLayoutActivity list = openList(map);
        assertEquals("上海市黄浦区人民大道", ((TextView) list.findViewById(R.id.tv_add)).getText().toString());
        RecyclerView stations = list.findViewById(R.id.recycler_view);
        AppRule.waitFor(() -> stations.getChildCount() > 0);
        // within 5 km of the fix, nearest first
        assertEquals(Arrays.asList("人民广场地下停车场充电站", "新天地充电站", "静安寺充电站"), rows(stations, R.id.tv_title_name));

        // Checking cb_xinxin removes 人民广场地下停车场充电站, so two of the three stations remain.
        tap(list.findViewById(R.id.cb_xinxin));
        AppRule.waitFor(() -> stations.getChildCount() == 2);
        assertEquals(Arrays.asList("新天地充电站", "静安寺充电站"), rows(stations, R.id.tv_title_name));

        // After filtering, row 0 is 新天地充电站, so its details page is the one checked below.
        tap(stations.getChildAt(0));
        ChargDetailsActivity details = (ChargDetailsActivity) AppRule.followNext(list);
        TextView name = details.findViewById(R.id.tv_name);
        // The details load after the screen opens; an empty name means they have not arrived yet.
        AppRule.waitFor(() -> name.getText().length() > 0);
        assertEquals("新天地充电站", name.getText().toString());
        assertEquals("上海市黄浦区马当路245号", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("快充 6 个    慢充 4 个", ((TextView) details.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void anAddressPickedInAnotherCityMovesTheSearchThere() {
        ChargingMapActivity map = AppRule.launch(ChargingMapActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChargingMapActivity.class));
        ListLayoutActivity list = openList(map);
        // map_title opens SelectAddActivity, where both the search text and the city can change.
        tap(list.findViewById(R.id.map_title));
        SelectAddActivity select = (SelectAddActivity) AppRule.followNext(list);
        ((EditText) select.findViewById(R.id.et_text)).setText("国贸");
        tap(select.findViewById(R.id.tv_select_address));
        // The city picker is a PopupWindow rather than a dialog, so it is found as the
        // application's latest popup window.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView provinces = picker.findViewById(R.id.lv_province);
        // Position 0 is picked blind; the next line confirms that it is 北京市.
        shadowOf(provinces).performItemClick(0);
        assertEquals("北京市", provinces.getItemAtPosition(0));
        tap(picker.findViewById(R.id.tv_confirm));
        RecyclerView places = select.findViewById(R.id.recycler_view);
        // the typed words are searched in the picked city
        AppRule.waitFor(() -> places.getChildCount() > 0 && rows(places, R.id.tv_name).equals(Arrays.asList("国贸")));

        tap(places.getChildAt(0));
        // Picking a place starts a new ChargingMapActivity centred there, with 国贸 as its address,
        // so the station search runs from that point.
        ChargingMapActivity there = (ChargingMapActivity) AppRule.followNext(select);
        assertEquals("国贸", ((TextView) there.findViewById(R.id.tv_add)).getText().toString());
        ListLayoutActivity nearby = openList(there);
        RecyclerView stations = nearby.findViewById(R.id.recycler_view);
        AppRule.waitFor(() -> stations.getChildCount() > 0);
        // From the new centre, only 国贸充电站 is in range.
        assertEquals(Arrays.asList("国贸充电站"), rows(stations, R.id.tv_title_name));
    }

    @Test
    public void theStationHostRefusesAWrongSign() throws Exception {
        // The same path and parameters the app uses, but with a made-up sign; the host must answer
        // 403 instead of returning station data.
        URL url = new URL(app.backend.url() + "jlr/Charge_pile/deepinfo/?output=json&id=ST001&channel=jlr_app&sign=0123");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        assertEquals(403, connection.getResponseCode());
    }
}
