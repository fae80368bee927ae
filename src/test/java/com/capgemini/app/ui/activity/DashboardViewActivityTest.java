/*
 * Opens the warning-light guide from the AR page. A light can be chosen from the bottom list or by
 * touching the dashboard picture. Either way, a popup lists the light's colours, and picking a
 * colour turns the same popup into an explanation card with a title, text and icon.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: the warning-light guide — from the AR page, a light's colours and the explanation of the one picked. */
@RunWith(RobolectricTestRunner.class)
public class DashboardViewActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void tappedLightShowsItsColoursThenTheExplanation() {
        ArHomeActivity ar = AppRule.launch(ArHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ArHomeActivity.class));
        ar.findViewById(R.id.cv).performClick();
        DashboardViewActivity dashboard = (DashboardViewActivity) AppRule.followNext(ar);
        RecyclerView lights = dashboard.findViewById(R.id.recycler_view_bottom);
        // The click is repeated on every poll, because clicks made before the configuration
        // arrives open nothing.
        AppRule.waitFor(() -> {
            // a tap before the light configuration has come shows nothing
            item(lights, 2).performClick();
            return popup() != null && popup().isShowing();
        });
        // The colours list sits inside the popup, not in the activity.
        RecyclerView colours = popup().getContentView().findViewById(R.id.recycler_view);
        assertEquals(2, colours.getAdapter().getItemCount());
        // Picking the second colour replaces the popup's content with the explanation card;
        // tv_context appearing marks the switch.
        item(colours, 1).performClick();
        AppRule.waitFor(() -> popup().getContentView().findViewById(R.id.tv_context) != null);
        View card = popup().getContentView();
        assertEquals("琥珀色", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("电子驻车制动系统故障。", ((TextView) card.findViewById(R.id.tv_context)).getText().toString());
        assertEquals("请尽快联系经销商", ((TextView) card.findViewById(R.id.tv_text)).getText().toString());
        // The icon loads asynchronously, so the test waits for a drawable before checking that the
        // popup is still up.
        AppRule.waitFor(() -> ((ImageView) card.findViewById(R.id.iv_icon)).getDrawable() != null);
        assertTrue(popup().isShowing());

        // a tap on the brake lamp of the 1320x480 picture (its area starts at 1134,204), as the picture shows on screen
        popup().dismiss();
        View picture = dashboard.findViewById(R.id.iv);
        // The point (1150, 220) in the 1320×480 picture is scaled to the view's layout size; for
        // example, a 660-wide view gives x = 660 × 1150 / 1320 = 575.
        float x = picture.getLayoutParams().width * 1150f / 1320, y = picture.getLayoutParams().height * 220f / 480;
        // A DOWN and an UP at the same point, 50 ms apart, make up a tap.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(popup().isShowing());
        assertEquals(2, ((RecyclerView) popup().getContentView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    private static PopupWindow popup() {
        // Returns the popup window created most recently, so after each tap it refers to the
        // newest one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling to the position, then measuring (1080 wide exactly, at most 1920 tall) and
        // laying out, binds a holder for it. findViewHolderForAdapterPosition returns null, and
        // this line throws, if the position still is not bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
