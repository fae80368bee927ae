/*
 * Narrows the certified used-car list step by step on one UsedCarActivity. Three top items load
 * and the list shows three cars. Choosing the only city cuts the list to two, choosing the second
 * car type cuts it to one, and tapping that car opens the web page for its id. Each filter is
 * applied by its commit button, and each count depends on the seeded backend data.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J21: certified used cars — the list narrowed by city and by car type, a car's page. */
@RunWith(RobolectricTestRunner.class)
public class UsedCarActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void listIsNarrowedByCityAndTypeAndOpensTheCarsPage() {
        app.signInWithCar("13800000022", "SAHNB3MK5XZE73892", "沪A12345");
        UsedCarActivity used = AppRule.launch(UsedCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), UsedCarActivity.class));
        RecyclerView tips = used.findViewById(R.id.recycler_view_top);
        AppRule.waitFor(() -> tips.getAdapter().getItemCount() == 3);

        click(used, R.id.tv_i_do);
        RecyclerView cars = used.findViewById(R.id.recycler_used_car_list);
        AppRule.waitFor(() -> cars.getAdapter().getItemCount() == 3);

        click(used, R.id.tv_address);
        RecyclerView cities = used.findViewById(R.id.rv_right);
        AppRule.waitFor(() -> cities.getAdapter().getItemCount() == 1);
        // Ticking cb_name alone does not filter; the commit button applies the city, and the list
        // reloads to two cars.
        item(cities, 0).findViewById(R.id.cb_name).performClick();
        click(used, R.id.tv_add_commit);
        AppRule.waitFor(() -> cars.getAdapter().getItemCount() == 2);

        click(used, R.id.tv_car_type);
        RecyclerView types = used.findViewById(R.id.rv_car);
        AppRule.waitFor(() -> types.getAdapter().getItemCount() == 2);
        item(types, 1).findViewById(R.id.cb_name).performClick();
        click(used, R.id.tv_car_commit);
        AppRule.waitFor(() -> cars.getAdapter().getItemCount() == 1);
        assertEquals("XEL", ((TextView) item(cars, 0).findViewById(R.id.tv_car_name)).getText().toString());

        item(cars, 0).performClick();
        Intent page = shadowOf(used).getNextStartedActivity();
        assertEquals(WebViewShowActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is the used-car address with the tapped car's id as the query parameter.
        assertEquals("http://usedcar.example/#/used-car/car-preview?id=UC002", page.getStringExtra("url"));
    }

    /**
     * waitFor gets a condition that holds at once, so the call returns after whatever AppRule runs
     * while waiting, and only then is the view tapped.
     */
    private static void click(UsedCarActivity activity, int id) {
        AppRule.waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    /**
     * Measures the list at 1080 wide and at most 1920 tall, then lays it out to its measured
     * height so the requested position has a view holder. A position outside that height gives
     * null, and the call throws NullPointerException.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
