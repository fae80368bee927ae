/*
 * Checks when the third-party SDKs start. Launching the welcome screen must show the terms dialog
 * with nothing started yet. Accepting the terms and showing the login screen it leads to must
 * start push, IM and the phone-vendor push. A stop followed by a start must run the start-up
 * again, seen as a new report map. A second test opens a screen with no accepted terms and expects
 * push to stay unregistered.
 */
package com.bellatra.lrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.alrarex.jpush.myjpush.PreferenceUtils;
import com.bellatra.lrapp.dialog.TermDialog;
import com.capgemini.app.ui.activity.LoginActivity;
import com.capgemini.app.ui.activity.WelcomeActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/** J42: the SDKs start once the terms are accepted and the first screen after the start shows, and again on each return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class JLRApplicationTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns only a TermDialog still showing, else null, so waitFor can poll until one appears.
     */
    private static Dialog termDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof TermDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    @Test
    public void sdksStartAfterConsentAndAgainOnReturnToTheForeground() {
        Application context = RuntimeEnvironment.getApplication();
        WelcomeActivity welcome = AppRule.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        AppRule.waitFor(() -> termDialog() != null);
        // nothing is started before the user agrees
        assertEquals("", JPushInterface.getRegistrationID(context));

        // submit is the accept button; the welcome screen should then finish and start login.
        termDialog().findViewById(R.id.submit).performClick();
        AppRule.waitFor(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building login from the intent the welcome screen sent makes it the first screen shown
        // after the start, which is when the SDKs start.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        assertFalse(JPushInterface.getRegistrationID(context).isEmpty());
        assertSame(context, TUIKit.getAppContext());
        assertNotNull(com.xiaomi.mipush.sdk.MiPushClient.getRegId(context));

        // to the background and back: the start-up runs again
        Map reports = JLRApplication.getMap_Umeng();
        login.pause().stop();
        // Going to the background must write 1 to nextShow.
        assertEquals(1, PreferenceUtils.getInt(context, "nextShow", 0));
        // While in the background the map stays the same object, so stopping alone starts nothing.
        assertSame(reports, JLRApplication.getMap_Umeng());
        login.start().resume();
        // Returning to the foreground builds a new map, which shows the start-up ran again.
        assertNotSame(reports, JLRApplication.getMap_Umeng());
        // Umeng started: no failure toast
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noSdkStartsOnTheForegroundWithoutAcceptedTerms() {
        Application context = RuntimeEnvironment.getApplication();
        // no terms version stored (Welcome went on without one): the first screen on top starts nothing
        AppRule.launch(LoginActivity.class, new Intent());
        // A condition that is true at once only runs the final idle, so work posted at launch gets
        // its chance to start an SDK.
        AppRule.waitFor(() -> true);
        assertEquals("", JPushInterface.getRegistrationID(context));
    }
}
