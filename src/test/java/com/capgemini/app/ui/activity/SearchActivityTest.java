/*
 * Checks keyword search over one block's topics. The block code comes in as an intent extra. Each
 * keyword is typed and submitted through the keyboard's search action, and the screen shows either
 * the results list or the no-result label. The same screen is searched twice, so the second, empty
 * search must also hide the list the first one filled.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.homeActivity.bean.ContextActivityBean;
import com.capgemini.app.ui.adatper.BbsListAdapter;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J09: searching a block's topics by keyword, and nothing found for an unknown one. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * onEditorAction with IME_ACTION_SEARCH runs the field's editor listener as the keyboard's
     * search key would; setText alone starts no search.
     */
    private static void search(SearchActivity screen, String words) {
        TextView input = screen.findViewById(R.id.et_home_search);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsTopicsByKeywordAndNoneForAnUnknownOne() {
        app.signIn("13800000091");
        // the search bar of the 精选 tab, while the community block is shown
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("sActivityBlock", "LCOMMUNITY");
        SearchActivity screen = AppRule.launch(SearchActivity.class, intent);
        RecyclerView results = screen.findViewById(R.id.rcl_home_search);
        TextView none = screen.findViewById(R.id.tv_home_search_no_result);

        search(screen, "试驾");
        AppRule.waitFor(() -> results.getVisibility() == View.VISIBLE);
        // Rows are read from the adapter's data rather than from laid-out views, so no measure
        // pass is needed; their order is the one the screen received.
        ArrayList<ContextActivityBean> rows = ((BbsListAdapter) results.getAdapter()).getData();
        assertEquals(2, rows.size());
        assertEquals("F-PACE山路试驾视频", rows.get(0).getTitle());
        assertEquals("车主冬季试驾会报名", rows.get(1).getTitle());

        search(screen, "潜水");
        AppRule.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
    }
}
