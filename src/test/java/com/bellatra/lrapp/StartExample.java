/*
 * Starts the app as the launcher would and prints each screen's visible text on the way. It waits
 * for the terms dialog and accepts it, prints how many guide pages the welcome screen's pager got,
 * then follows the screen the welcome screen starts when it finishes. print walks a view tree
 * depth-first and prints each visible, non-empty TextView.
 */
package com.bellatra.lrapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bellatra.lrapp.dialog.TermDialog;
import com.capgemini.app.ui.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example (README): the backend stand-in up, the app started from its launcher, and what each screen
 * shows printed as it goes. Run with `mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void start() {
        // The backend's address is printed first, since it changes from run to run.
        System.out.println("backend stand-in at " + app.backend.url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = AppRule.launch(WelcomeActivity.class, launcher);
        print("WelcomeActivity", welcome.getWindow().getDecorView());
        AppRule.waitFor(() -> terms() != null);
        print("terms dialog", terms().getWindow().getDecorView());
        terms().findViewById(R.id.submit).performClick();
        ViewPager guide = welcome.findViewById(R.id.vp_guide);
        // The guide pager gets an adapter only after the terms are accepted, so the wait also
        // shows that acceptance took effect.
        AppRule.waitFor(() -> guide.getAdapter() != null);
        System.out.println("== guide pages: " + guide.getAdapter().getCount());
        // The welcome screen finishes once it has started the next screen, so followNext finds
        // that intent queued.
        AppRule.waitFor(welcome::isFinishing);
        Activity next = AppRule.followNext(welcome);
        print(next.getClass().getSimpleName(), next.getWindow().getDecorView());
    }

    private static Dialog terms() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof TermDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        texts(root);
    }

    private static void texts(View view) {
        // A hidden view hides everything under it, so its whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped so that only text a user would read is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in layout order, so texts print top-down in the order the
            // layout declares them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
