/*
 * Tests the settings screen. Signing out must clear the session everywhere and open login, and the
 * font size, version, user agreement and update check must work. shown() finds a dialog that is
 * showing now by its text, for both platform AlertDialogs and the app's own dialog layout. The
 * sign-out test collects RxJava errors through a global handler and resets it before the final
 * assertion, so a late failure in the logout stream fails the test instead of going unseen.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.SPUtils;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** J04 sign out and J05 settings: MysettingActivity as MyFragment's 个人设置 opens it. */
@RunWith(RobolectricTestRunner.class)
public class MysettingActivityTest {
    @Rule
    public AppRule app = new AppRule();

    private static MysettingActivity open() {
        return AppRule.launch(MysettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), MysettingActivity.class));
    }

    /** The shown dialog that says the text (an AlertDialog's title, or a CommomDialog's content). */
    static Dialog shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ShadowDialog keeps dialogs that were dismissed as well, so only those still showing
            // count.
            if (!dialog.isShowing()) continue;
            // String.valueOf turns a null title into "null", so it never throws and never matches.
            if (dialog instanceof AlertDialog && text.equals(String.valueOf(((ShadowAlertDialog) shadowOf(dialog)).getTitle()))) return dialog;
            TextView content = dialog.findViewById(R.id.content);
            if (content != null && text.equals(content.getText().toString())) return dialog;
        }
        // Null lets waitFor keep polling; callers that do not wait, as at sign-out, expect the
        // dialog to be there already.
        return null;
    }

    @Test
    public void signOutEndsTheSessionAndOpensLogin() {
        JsonObject user = app.signInWithCar("13800000009", "SAJAA1234567890CD", "沪B67890");
        // A chat login gives sign-out a chat user to end, checked through getLoginUser below.
        TIMManager.getInstance().login(user.get("userId").getAsString(), "sig", null);
        Context context = RuntimeEnvironment.getApplication();
        // Stored so the test can check that sign-out clears it back to the "" default.
        SPUtils.put(context, "ChatToken", "chat-token");
        List<Throwable> faults = new ArrayList<>();
        // Stream errors that reach no subscriber go into faults instead of being thrown on another
        // thread.
        RxJavaPlugins.setErrorHandler(faults::add);
        MysettingActivity setting = open();
        setting.findViewById(R.id.exit_text).performClick();
        shown("确认退出？").findViewById(R.id.submit).performClick();

        assertNull(JLRApplication.getInstance().getUser_2());
        assertNull(JLRApplication.getInstance().getCars());
        assertNull(TIMManager.getInstance().getLoginUser());
        assertEquals("", SPUtils.get(context, "ChatToken", ""));
        assertTrue(setting.isFinishing());
        Activity login = AppRule.followNext(setting);
        assertTrue(login instanceof LoginActivity);
        // The token disappears from the user once the logout request has been handled.
        AppRule.waitFor(() -> !user.has("token"));
        // the server's answer to app/logout is taken without fault
        long later = System.currentTimeMillis() + 500;
        // Polls until about 500 ms of wall time have passed, giving the logout response time to
        // arrive before the handler is reset.
        AppRule.waitFor(() -> System.currentTimeMillis() > later);
        RxJavaPlugins.reset();
        // Comparing with an empty list prints any collected faults when it fails.
        assertEquals(new ArrayList<Throwable>(), faults);
    }

    @Test
    public void fontSizeAgreementAndUpdateCheck() {
        Context context = RuntimeEnvironment.getApplication();
        // Stored before launch, so the screen opens with font scale 1.3.
        SPUtils.put(context, "size", 1.3f);
        MysettingActivity setting = open();
        assertEquals(1.3f, setting.getResources().getConfiguration().fontScale, 0.001f);
        assertEquals("4.0.7", ((TextView) setting.findViewById(R.id.version_codetext)).getText().toString());

        // The agreement text is fetched on open and cached under contentAgree; opening the
        // agreement before it arrives would show no text.
        AppRule.waitFor(() -> !"".equals(SPUtils.get(context, "contentAgree", "")));
        setting.findViewById(R.id.agreement_layout).performClick();
        Activity agreement = AppRule.followNext(setting);
        assertEquals("用户使用协议", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        String text = app.backend.data.getAsJsonObject("terms").getAsJsonObject("UserTerms001").get("termsH5Content").getAsString();
        // The agreement screen gets the backend's UserTerms001 content through its intent.
        assertEquals(text, agreement.getIntent().getStringExtra("content"));

        // a newer version is published: the check offers it
        JsonObject version = app.backend.data.getAsJsonObject("version");
        // Raising versionCode to 40071 makes the published version newer, and versionNum is the
        // text the dialog shows.
        version.addProperty("versionCode", 40071);
        version.addProperty("versionNum", "4.0.71");
        setting.findViewById(R.id.edition_layout).performClick();
        AppRule.waitFor(() -> shown("发现新版本 4.0.71") != null);
    }
}
