/*
 * Robolectric tests of the points screens against the fake backend. The first seeds twelve history
 * entries, opens the points screen as the personal centre would, checks the balance, the first
 * page of ten and the load-more page, then the rules link and the points mall web view. The second
 * gives a car owner 1200 points and checks the membership screen: the score, the level steps drawn
 * inside the view, and the level-up picture.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Coupons;

/** J33: my points and their history, the rules page and the points mall; the membership level. */
@RunWith(RobolectricTestRunner.class)
public class MyIntegralActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void pointsHistoryPagesAndTheMallOpensSignedIn() {
        JsonObject user = app.signInWithCar("13800000034", "SAQYJ4AY4TK219261", "沪A30034");
        // Eleven entries of 10 and one of 100 give a balance of 11 * 10 + 100 = 210 and twelve
        // history rows.
        for (int i = 1; i <= 11; i++) Coupons.addPoints(user, 10, "普通评论");
        Coupons.addPoints(user, 100, "完善资料");
        // as the personal centre opens it, with the balance and the mall address of personalList
        Intent open = new Intent().putExtra("point", user.get("points").getAsString()).putExtra("pointMallURL", "http://points.app.example/#/mall");
        MyIntegralActivity points = AppRule.launch(MyIntegralActivity.class, open);
        assertEquals("210", ((TextView) points.findViewById(R.id.jifen)).getText().toString());
        RecyclerView list = points.findViewById(R.id.recycler_view);
        // The first page holds ten rows; loading more adds the remaining two for twelve.
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.measure(0, 0);
        // The tall 4000 px layout leaves room for all ten rows.
        list.layout(0, 0, 1080, 4000);
        View newest = list.getLayoutManager().findViewByPosition(0);
        // The 100-point entry was added last and is listed first.
        assertEquals("+100", ((TextView) newest.findViewById(R.id.intergral_num)).getText().toString());
        ((SmartRefreshLayout) points.findViewById(R.id.srl_activity_detail)).autoLoadMore();
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 12);

        points.findViewById(R.id.help_text).performClick();
        // The rules address is the mall address with the route after "#/" replaced by
        // user-center/point-ruler.
        assertEquals("http://points.app.example/#/user-center/point-ruler", shadowOf(points).getNextStartedActivity().getStringExtra("url"));
        AppRule.waitFor(() -> true); // ButterKnife takes one click a frame
        points.findViewById(R.id.tv_shopping).performClick();
        IntegralShoppingMallActivity mall = (IntegralShoppingMallActivity) AppRule.followNext(points);
        String loaded = shadowOf((WebView) mall.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The mall page must start with the passed mall address and carry the user's id.
        assertTrue(loaded, loaded.startsWith("http://points.app.example/#/mall") && loaded.contains(user.get("userId").getAsString()));
    }

    @Test
    public void membershipLevelFollowsThePointsOfAnOwnerWithACar() {
        JsonObject user = app.signInWithCar("13800000035", "SAAAV5IX8KR224771", "沪A30035");
        Coupons.addPoints(user, 1200, "车主认证");
        MemberScoreActivity member = AppRule.launch(MemberScoreActivity.class, new Intent());
        TextView score = member.findViewById(R.id.tv_score);
        AppRule.waitFor(() -> "1200".equals(score.getText().toString()));
        assertEquals(View.VISIBLE, member.findViewById(R.id.sv_step).getVisibility());
        // the levels came after the first layout: each of their circles is drawn on the view
        View step = member.findViewById(R.id.sv_step);
        List<Float> centres = new ArrayList<>();
        // Drawing waits for the last layout so the step view has its final width.
        AppRule.waitFor(() -> !step.isLayoutRequested());
        // A Canvas that records only the x of each circle drawn, leaving the other calls as they
        // are.
        step.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                centres.add(cx);
            }
        });
        // Every circle centre must lie between 0 and the view's width.
        for (float x : centres) assertTrue(x + " of " + step.getWidth(), x >= 0 && x <= step.getWidth());
        assertEquals(View.GONE, member.findViewById(R.id.tv_nocar2).getVisibility());
        // above the first level the level-up picture is shown over the page
        assertEquals(View.VISIBLE, member.findViewById(R.id.rl_show).getVisibility());
        // The picture loads asynchronously, so the test polls for its drawable.
        AppRule.waitFor(() -> member.<ImageView>findViewById(R.id.iv_first).getDrawable() != null);
    }
}
