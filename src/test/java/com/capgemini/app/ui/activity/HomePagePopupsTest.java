/*
 * Tests the two pop-ups the home screen shows at start. The notice overlay is shown once per
 * published notice, and an update prompt appears when the backend offers a newer version code.
 * Launching home records the notice's updateTime on the user as fwSeen. Re-arming the
 * application's dialog flag and launching again shows that a user who has seen the notice does not
 * get it a second time.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J05: HomePageActivity's notice pop-up (open/mdm/fw/getFwByAppType) and update prompt (version check). */
@RunWith(RobolectricTestRunner.class)
public class HomePagePopupsTest {
    @Rule
    public AppRule app = new AppRule();

    private static HomePageActivity openHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class);
        // The index extra is passed as the string "1".
        intent.putExtra("index", "1");
        return AppRule.launch(HomePageActivity.class, intent);
    }

    @Test
    public void noticeShowsOnceAndANewVersionIsOffered() {
        JsonObject user = app.signIn("13800000010");
        JsonObject version = app.backend.data.getAsJsonObject("version");
        // The higher version code is what triggers the update prompt, and the version string
        // appears in its text.
        version.addProperty("versionCode", 40071);
        version.addProperty("versionNum", "4.0.71");
        HomePageActivity home = openHome();
        View notice = home.findViewById(R.id.rl_dialog);
        AppRule.waitFor(() -> notice.getVisibility() == View.VISIBLE);
        AppRule.waitFor(() -> MysettingActivityTest.shown("发现新版本 4.0.71") != null);
        // Showing the notice stores its updateTime on the user as fwSeen, and the second launch
        // compares against that value.
        assertEquals(app.backend.data.getAsJsonObject("fw").get("updateTime"), user.get("fwSeen"));
        notice.performClick();
        assertEquals(View.GONE, notice.getVisibility());

        // the next start of the app asks again; this user has seen the notice
        JLRApplication.setDialogFlag(true);
        HomePageActivity again = openHome();
        AppRule.waitFor(() -> !JLRApplication.getDialogFlag());
        assertEquals(View.GONE, again.findViewById(R.id.rl_dialog).getVisibility());
    }
}
