/*
 * Drives the welcome screen through its start paths from a launcher intent. On a first start it
 * shows a terms dialog. Agreeing stores termsVersion "2" and shows four guide pages, and the
 * countdown then ends on the sign-in screen. The guide pages survive a recreate. Refusing ends the
 * process with status 0, which a temporary security manager catches. A stored termsVersion "2"
 * skips the dialog, and a signed-in user goes to the home screen. Each test sets termsVersion and
 * sign-in before launch, because the screen reads them as it starts.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.TermDialog;
import com.bellatra.lrapp.utils.SPUtils;

import java.security.Permission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** J01: the start, the terms consent, the guide pages and the boot ad's countdown. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * The same main/launcher intent the home screen sends, so the screen takes the app-start path.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Returns the first TermDialog among the shown dialogs that is still on screen, or null.
     * Callers poll it with waitFor because the dialog appears some time after launch.
     */
    private static Dialog termDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof TermDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    @Test
    public void firstStartAsksConsentThenShowsGuideAndOpensLogin() {
        WelcomeActivity welcome = AppRule.launch(WelcomeActivity.class, launcher());
        AppRule.waitFor(() -> termDialog() != null);
        Dialog terms = termDialog();
        // The expected title comes from the backend data under UserTerms002, so the test follows
        // that data rather than fixed text.
        String title = app.backend.data.getAsJsonObject("terms").getAsJsonObject("UserTerms002").get("tipsTitle").getAsString();
        assertEquals(title, ((TextView) terms.findViewById(R.id.title)).getText().toString());
        assertEquals("我同意", ((TextView) terms.findViewById(R.id.submit)).getText().toString());

        terms.findViewById(R.id.submit).performClick();
        // Agreeing stores "2", the same value the later tests store before launch to skip the
        // dialog.
        assertEquals("2", SPUtils.get(welcome, "termsVersion", ""));
        ViewPager guide = welcome.findViewById(R.id.vp_guide);
        AppRule.waitFor(() -> guide.getAdapter() != null);
        // The adapter is only set once consent is given, which is why the test waits for it before
        // counting the four pages.
        assertEquals(4, guide.getAdapter().getCount());

        // not signed in: the countdown ends on the sign-in screen
        AppRule.waitFor(() -> welcome.isFinishing());
        // getNextStartedActivity removes the intent it returns, so this reads the single screen
        // started when the countdown finished.
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGuidePagesComeBackWhenTheScreenIsRecreated() {
        // A controller is built here instead of using AppRule.launch, because recreate and destroy
        // are driven through the controller.
        ActivityController<WelcomeActivity> screen = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup();
        AppRule.waitFor(() -> termDialog() != null);
        termDialog().findViewById(R.id.submit).performClick();
        AppRule.waitFor(() -> screen.get().<ViewPager>findViewById(R.id.vp_guide).getAdapter() != null);
        // a turn of the phone: the system makes the guide pages again from their saved state
        screen.recreate();
        // After recreate, screen.get() returns the new activity; its first fragment is the guide
        // page rebuilt by the fragment manager, and a set drawable shows the page refilled its
        // image.
        Fragment page = screen.get().getSupportFragmentManager().getFragments().get(0);
        assertNotNull(page.getView().<ImageView>findViewById(R.id.iv_guide).getDrawable());
        // Destroying through the controller ends the activity this test built.
        screen.destroy();
    }

    @Test
    public void refusingTheTermsEndsTheApp() {
        WelcomeActivity welcome = AppRule.launch(WelcomeActivity.class, launcher());
        AppRule.waitFor(() -> termDialog() != null);
        // The previous manager is kept so the finally block can put it back and later tests are
        // not blocked from exiting.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // System.exit calls checkExit first, so throwing here turns the exit into an
                // exception that carries the status, such as "exit 0".
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            termDialog().findViewById(R.id.cancel).performClick();
            // Reached only if the refuse click returns without trying to exit.
            fail("the app did not end");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(welcome.isFinishing());
        // Refusing stores nothing, so the read falls back to the "" default.
        assertEquals("", SPUtils.get(welcome, "termsVersion", ""));
    }

    @Test
    public void signedInStartOpensHome() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "termsVersion", "2");
        app.signIn("13800000001");
        WelcomeActivity welcome = AppRule.launch(WelcomeActivity.class, launcher());
        AppRule.waitFor(() -> welcome.isFinishing());
        // The screen the welcome activity started, reached through AppRule.followNext, must be the
        // home screen, since the user is signed in and the terms are current.
        assertTrue(AppRule.followNext(welcome) instanceof HomePageActivity);
    }

    @Test
    public void laterStartWithTheSameTermsSkipsTheDialogAndCountsDown() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "termsVersion", "2");
        WelcomeActivity welcome = AppRule.launch(WelcomeActivity.class, launcher());
        TextView jump = welcome.findViewById(R.id.tv_jump);
        // A label ending in the skip text shows the countdown is running.
        AppRule.waitFor(() -> jump.getText().toString().endsWith("跳过"));
        // With the stored version matching, no terms dialog is shown.
        assertTrue(termDialog() == null);
        AppRule.waitFor(() -> welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
