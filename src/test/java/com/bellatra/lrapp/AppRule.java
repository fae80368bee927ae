/*
 * A JUnit rule that gives each test a fresh backend and a clean app. Before a test, it resets
 * static click guards and the activity stack left by an earlier test. After it, it destroys every
 * activity the tests launched and restarts the RxJava schedulers. launch and followNext build
 * activities and register their controllers for that teardown. waitFor turns the main looper while
 * network answers arrive on other threads, until a condition holds or 15 seconds pass.
 */
package com.bellatra.lrapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.User;
import com.bellatra.lrapp.utils.ClickUtil;
import com.capgemini.app.util.ActivityCollector;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Account;
import backend.Backend;

/** Runs the backend stand-in for a test and drives the app's main looper while the app waits for it. */
public class AppRule extends ExternalResource {
    /**
     * Static, because the static launch and followNext add to it; after() empties it once per
     * test.
     */
    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<>();
    /**
     * A new backend is started for every test; tests read its url and stored lists through this
     * field.
     */
    public Backend backend;

    @Override
    protected void before() throws Throwable {
        // ButterKnife takes no click until a posted runnable runs; one left by an earlier test never runs
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The app's own activity stack is static too, so screens from an earlier test would still
        // be counted.
        ActivityCollector.getList().clear();
        // nor a tap on the same button within a second of the last test's
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // 0 puts the last click far in the past, so the first tap of this test always passes the
        // one-second check.
        lastClick.setLong(null, 0L);
        // Started after the statics are reset, so no leftover screen state meets the new backend.
        backend = Backend.start();
    }

    @Override
    protected void after() {
        // screens left open would go on polling the next test's backend with this test's token
        for (ActivityController<?> controller : CONTROLLERS) {
            // Destroying an activity that already finished or was destroyed can throw; that
            // failure is ignored so the rest still get destroyed.
            try {
                controller.destroy();
            } catch (RuntimeException alreadyGone) {
            }
        }
        CONTROLLERS.clear();
        // and polls the app never stops (PickupProgressActivity's order status) die with their schedulers
        Schedulers.shutdown();
        Schedulers.start();
        // Stopped only after every screen and poll is gone, so nothing still calls this backend.
        backend.stop();
    }

    /** Signs in as LoginActivity does after a right code: the backend's user (made on first use) kept by the app. */
    public JsonObject signIn(String phone) {
        // The backend's sign-in answer is mapped onto the app's User type, and the app keeps it as
        // the current user.
        JLRApplication.getInstance().setUser(new Gson().fromJson(Account.signIn(backend, phone), User.class));
        // The returned object is the backend's live record, so later changes on the backend side
        // show up in it.
        return Account.byPhone(backend, phone);
    }

    /** Signs in with one bound car, which the app has cached as HomePageActivity caches it. */
    public JsonObject signInWithCar(String phone, String vin, String carNo) {
        JsonObject user = signIn(phone);
        Account.addCar(user, vin, carNo, "F-PACE");
        JsonObject cars = new JsonObject();
        // The car list is wrapped under "data" so it has the shape CarBean.CarBeanBig maps from.
        cars.add("data", user.getAsJsonArray("cars"));
        JLRApplication.getInstance().setCars(new Gson().fromJson(cars, CarBean.CarBeanBig.class));
        return user;
    }

    /** Runs the main looper until the condition holds (network answers come back on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is 15 seconds of wall time from the first call.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                // the app's own delays run on the looper's clock, answers arrive on other threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(5);
            }
        } catch (AssertionError e) {
            // The timeout is rethrown unchanged; anything else the condition throws is wrapped as
            // a RuntimeException.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // One last idle runs whatever the change that ended the wait posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity the way the system would and brings it on screen. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        CONTROLLERS.add(controller);
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // launch from the system would.
        return controller.setup().get();
    }

    /** The next activity the app asked for, started for real. */
    public static Activity followNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Some screens start the next one through the application context, so that queue is
        // checked when the activity's queue is empty.
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started from " + from);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            CONTROLLERS.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
