/*
 * Robolectric tests of roadside rescue against the fake backend. agreeAndOpen signs in an owner
 * with a car, accepts the agreement and lands on RoadHelpActivity; request picks an address
 * through MyAdressActivity and sends the request; provider changes the order's status and runs the
 * screen's 60 s poll. The tests cover a full towed rescue with its rights and rating, cancelling
 * before dispatch, and a poll that asks again when the reply lacks order info. tap idles the main
 * looper after each click, so consecutive taps are accepted.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.dialog.RoadHelpDialog;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J27: the agreement, a rescue request, its progress, the rights of a towed car, and the rating. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RoadHelpActivityTest {
    /**
     * The car identifier used for the signed-in owner in every test.
     */
    private static final String VIN = "SAJAA2AE1KA000777";

    @Rule
    public AppRule app = new AppRule();

    /** A tap, then the main looper idles as between a user's taps (ButterKnife's click guard re-arms there). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The signed-in owner with a car and a name, on the rescue screen after accepting the agreement. */
    private RoadHelpActivity agreeAndOpen() {
        // The owner's record gets a real name before the screens read the account.
        app.signInWithCar("13800000271", VIN, "沪B54321").addProperty("realName", "张三");
        app.signIn("13800000271");
        ServiceAgreementActivity agreement = AppRule.launch(ServiceAgreementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceAgreementActivity.class).putExtra("url", "file:///android_asset/JA_RSA_Aggreement.html"));
        // The box must be ticked before the agree button; agreeing finishes the agreement screen
        // and opens the rescue screen.
        tap(agreement.findViewById(R.id.cb_service));
        tap(agreement.findViewById(R.id.btn_agreement));
        assertTrue(agreement.isFinishing());
        return (RoadHelpActivity) AppRule.followNext(agreement);
    }

    /** Picks the rescue address through MyAdressActivity and sends the request. */
    private JsonObject request(RoadHelpActivity help) {
        tap(help.findViewById(R.id.rl_select_add));
        // Peeked, not taken, so followNext can still start MyAdressActivity; the intent is kept to
        // route the result back.
        Intent asked = shadowOf(help).peekNextStartedActivityForResult().intent;
        MyAdressActivity where = (MyAdressActivity) AppRule.followNext(help);
        ((EditText) where.findViewById(R.id.et_text)).setText("静安寺");
        RecyclerView places = where.findViewById(R.id.recycler_view);
        // Typing the place name brings exactly one match, which is tapped.
        AppRule.waitFor(() -> places.getChildCount() == 1);
        tap(places.getChildAt(0));
        // The picked place's result goes back to the rescue screen, and the idle lets it show the
        // address.
        shadowOf(help).receiveResult(asked, Activity.RESULT_OK, shadowOf(where).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("静安寺", text(help, R.id.tv_address));

        tap(help.findViewById(R.id.please_call));
        AppRule.waitFor(() -> "救援申请成功".equals(text(help, R.id.tv_success_please)));
        assertEquals(View.VISIBLE, help.findViewById(R.id.help_details).getVisibility());
        // The first order in the backend's rescueOrders list is the one just sent.
        return app.backend.list("rescueOrders").get(0).getAsJsonObject();
    }

    /** The rescue provider moves the order on; the screen sees it at its next 60 s refresh. */
    private static void provider(JsonObject order, String status) {
        order.addProperty("status", status);
        // Advancing 60 s runs the screen's refresh, which reads the new status.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
    }

    @Test
    public void rescueRequestedTowedRightsConfirmedAndRated() {
        RoadHelpActivity help = agreeAndOpen();
        // a booked rescue is not sent without its time
        tap(help.findViewById(R.id.make_time));
        tap(help.findViewById(R.id.please_call));
        assertTrue(ShadowToast.showedToast("请选择预约救援时间！"));
        tap(help.findViewById(R.id.now_time));
        JsonObject order = request(help);
        assertEquals("静安寺", order.get("address").getAsString());
        assertEquals("沪B54321", order.get("numberPlate").getAsString());
        // the rescue point is the map's centre, moved to the picked place
        assertEquals("31.223614,121.445537", order.get("latitude").getAsString() + "," + order.get("longitude").getAsString());

        order.addProperty("serviceId", "拖车");
        order.addProperty("driverName", "李师傅");
        order.addProperty("driverPlate", "沪C00001");
        order.addProperty("driverLatitude", "31.2300");
        order.addProperty("driverLongitude", "121.4500");
        provider(order, "司机正赶来");
        AppRule.waitFor(() -> "司机正赶来".equals(text(help, R.id.tv_success_please)));
        assertEquals("李师傅", text(help, R.id.tv_driver_name));
        // Once the driver is coming, cancelling is no longer offered.
        assertEquals(View.GONE, help.findViewById(R.id.cancel_please).getVisibility());

        // a towed car has rights: choose one
        View follow = help.findViewById(R.id.follow_equity);
        assertEquals(View.VISIBLE, follow.getVisibility());
        tap(follow);
        // The rights screen starts after a reply, so the test waits for the started activity.
        AppRule.waitFor(() -> shadowOf(help).peekNextStartedActivity() != null);
        FollowEquityActivity rights = (FollowEquityActivity) AppRule.followNext(help);
        RecyclerView offered = rights.findViewById(R.id.recycler_view);
        // Two rights are offered; the first is chosen and submitted, stored on the order as RSA01.
        AppRule.waitFor(() -> offered.getChildCount() == 2);
        assertEquals("代步车服务", ((TextView) offered.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        tap(offered.getChildAt(0).findViewById(R.id.rl_root));
        tap(rights.findViewById(R.id.tv_submit));
        AppRule.waitFor(rights::isFinishing);
        assertEquals("RSA01", order.get("rightsCode").getAsString());

        // asked again, the chosen right is in service
        tap(follow);
        AppRule.waitFor(() -> shadowOf(help).peekNextStartedActivity() != null);
        EquityServiceActivity inService = (EquityServiceActivity) AppRule.followNext(help);
        AppRule.waitFor(() -> text(inService, R.id.tv_rights_name).length() > 0);
        assertEquals("代步车服务", text(inService, R.id.tv_rights_name));

        // done: the rating of both questions
        provider(order, "救援完成");
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomOnebuttonDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RoadHelpDialog);
        Dialog rating = ShadowDialog.getLatestDialog();
        RecyclerView questions = rating.findViewById(R.id.recycler_view);
        AppRule.waitFor(() -> questions.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Child 3 of each star row is the fourth star; the second answer must be recorded as
            // Q02R4.
            tap(((ViewGroup) questions.getChildAt(i).findViewById(R.id.star_id)).getChildAt(3));
        }
        tap(rating.findViewById(R.id.submit));
        AppRule.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The order is marked rated, and the rescue screen is back to its request form.
        assertEquals("1", order.get("evaluated").getAsString());
        JsonObject answers = app.backend.list("surveyContests").get(0).getAsJsonObject();
        assertEquals("Q02R4", answers.getAsJsonArray("answers").get(1).getAsJsonObject().get("resultCode").getAsString());
        assertEquals(View.VISIBLE, help.findViewById(R.id.rl_now_make).getVisibility());
    }

    @Test
    public void aRequestNotYetDispatchedCanBeCancelled() {
        RoadHelpActivity help = agreeAndOpen();
        JsonObject order = request(help);
        // Cancelling asks for confirmation; submitting it sets the order to "取消" and hides the
        // details.
        tap(help.findViewById(R.id.cancel_please));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        AppRule.waitFor(() -> help.findViewById(R.id.rl_now_make).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, help.findViewById(R.id.help_details).getVisibility());
        assertEquals("取消", order.get("status").getAsString());
    }

    @Test
    public void anOrderReplyWithoutItsOrderInfoIsFetchedAgainAtTheNextPoll() {
        RoadHelpActivity help = agreeAndOpen();
        JsonObject bare = new JsonObject();
        bare.addProperty("currentStatusRemind", "救援申请成功");
        int[] asked = {0};
        // Every query for the order now gets the bare reply from this handler.
        app.backend.on("api/core/rescue/searchRescueOrderInfoNew", call -> {
            asked[0]++;
            return bare;
        });
        // the reply's status text is shown, and the order is asked for again at the next poll
        request(help);
        // One more 60 s poll; the count reaching 2 shows the order was asked for again after the
        // reply that came with the request.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        AppRule.waitFor(() -> asked[0] == 2);
    }
}
