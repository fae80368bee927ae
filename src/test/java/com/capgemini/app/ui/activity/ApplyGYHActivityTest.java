/*
 * Follows an owner from a club's offer screen to the joining form and back to the home page. The
 * offer screen's title and rows come from the club named in the intent, and a second launch for
 * club 3 shows the title follows each intent. The form is prefilled from the profile. The test
 * completes the form, picks a region, ticks the terms and submits. The application must then
 * appear as the last entry of "clubMembers", and the real name must be copied into the user.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J34: joining the owners' club — what it offers, then the form, prefilled from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ApplyGYHActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Depth-first search for the first view whose text equals text exactly, in child order;
     * returns null if there is none.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View view) {
        // Lets one main-looper turn pass first, so the debounced click handler accepts this click.
        AppRule.waitFor(() -> true); // ButterKnife takes one click a frame
        view.performClick();
    }

    @Test
    public void ownerAppliesToTheClubOfHisCar() {
        // The car is bound at sign-in, so the form has a car to apply with.
        JsonObject user = app.signInWithCar("13800000036", "SAUEB7LG7SN159577", "沪A30036");
        // as BindCarActivity opens it when a club is open to the car just bound
        Intent open = new Intent().putExtra("clubId", "1").putExtra("clubName", "光友会").putExtra("clubCode", "LIGHTFRE");
        ApplyGYHActivity offer = AppRule.launch(ApplyGYHActivity.class, open);
        TextView head = offer.findViewById(R.id.tv_title_one);
        AppRule.waitFor(() -> "加入光友会".equals(head.getText().toString()));
        // Club 1's offer lists two items.
        assertEquals(2, ((RecyclerView) offer.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // every club's offer comes from the club itself
        ApplyGYHActivity xel = AppRule.launch(ApplyGYHActivity.class, new Intent().putExtra("clubId", "3").putExtra("clubName", "XEL车友会"));
        AppRule.waitFor(() -> "加入XEL车友会".equals(((TextView) xel.findViewById(R.id.tv_title_one)).getText().toString()));

        click(offer.findViewById(R.id.tv_select));
        DataGYHActivity form = (DataGYHActivity) AppRule.followNext(offer);
        EditText tel = form.findViewById(R.id.et_tel);
        // The phone number and nickname are filled in from the profile once it loads.
        AppRule.waitFor(() -> "13800000036".equals(tel.getText().toString()));
        assertEquals("车主0036", ((EditText) form.findViewById(R.id.et_nike)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_card_id)).setText("310101199001011234");
        ((EditText) form.findViewById(R.id.et_address)).setText("世纪大道1号");
        click(form.findViewById(R.id.rl_select_add));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling keeps the picker's initial choice. tv_city then shows
        // province, city and district joined with no separator.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("上海市上海市浦东新区", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        click(form.findViewById(R.id.cb_home));
        click(form.findViewById(R.id.tv_select));

        // After a successful submit the form opens HomePageActivity.
        AppRule.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(HomePageActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JsonArray members = app.backend.data.getAsJsonArray("clubMembers");
        // The newest entry of "clubMembers" is this application.
        JsonObject application = members.get(members.size() - 1).getAsJsonObject();
        assertEquals("1", application.get("clubId").getAsString());
        assertEquals("310101199001011234", application.get("identityCard").getAsString());
        // realName reaches the user later than the application itself, so the test waits for it.
        AppRule.waitFor(() -> user.has("realName"));
        assertEquals("张三", user.get("realName").getAsString());
    }
}
