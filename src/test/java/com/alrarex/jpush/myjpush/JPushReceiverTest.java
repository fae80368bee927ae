/*
 * Checks the push receiver. After sign-in, the home screen's start must store the device's
 * registration id on the backend user. Each received notification raises a stored badge count.
 * Each opened notification must start the screen its jump type names, carrying paramData fields as
 * extras. The opened() helper fakes a tap by broadcasting the extras that extras() builds and
 * taking the next started intent, so queued starts are drained first to keep each check tied to
 * one tap.
 */
package com.alrarex.jpush.myjpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alrarex.jpush.MainActivity;
import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.capgemini.app.ui.activity.ActivityDetailsActivity;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.ui.activity.MyCouponActivity;
import com.capgemini.app.ui.activity.MyPayActivity;
import com.capgemini.app.ui.activity.MysettingActivity;
import com.capgemini.app.ui.activity.RoadHelpActivity;
import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.capgemini.app.ui.activity.WorkshopActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

/** J40: the device registers for pushes; the receiver counts notifications and opens the screen each one names. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * The receiver reads a JSON string nested under androidNotification_extras_key. paramData is
     * parsed first, so it is embedded as an object, not a quoted string; null leaves it out.
     */
    private static String extras(String jumpType, String paramData) {
        JsonObject inner = new JsonObject();
        inner.addProperty("jumpType", jumpType);
        if (paramData != null) inner.add("paramData", JsonParser.parseString(paramData));
        JsonObject extra = new JsonObject();
        extra.addProperty("androidNotification_extras_key", inner.toString());
        return extra.toString();
    }

    /**
     * Broadcasting alone queues the receiver. Idling the main looper runs it, and the intent it
     * started is taken off the queue, or null if none.
     */
    private static Intent opened(Application context, String jumpType, String paramData) {
        context.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", extras(jumpType, paramData)));
        ShadowLooper.idleMainLooper();
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void registersThenOpensTheScreenEachPushNames() {
        Application context = RuntimeEnvironment.getApplication();
        JsonObject user = app.signIn("13800000040");
        // The permission is granted before the push SDK is initialised so the SDK can read phone
        // state.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        JPushInterface.init(context); // the push service registered this install on an earlier run
        AppRule.launch(HomePageActivity.class, new Intent());
        // The backend adds the field to the user object only once the app has sent the id, so the
        // wait ends on the upload.
        AppRule.waitFor(() -> user.has("jpushRegistrationId"));
        assertEquals(JPushInterface.getRegistrationID(context), user.get("jpushRegistrationId").getAsString());

        // Two notifications with ids 0 and 1 should raise the badge count from 0 to 2.
        for (int i = 0; i < 2; i++) {
            context.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                    .putExtra("cn.jpush.android.NOTIFICATION_ID", i).putExtra("cn.jpush.android.ALERT", "您有新的消息"));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(2, PreferenceUtils.getInt(context, "badgeCount", 0));
        // Empties every start queued so far, including those from launching the home screen, so
        // opened() sees only what its own tap started.
        while (shadowOf(context).getNextStartedActivity() != null) {
            // what the start opened
        }

        Intent web = opened(context, "JPUSHTYPE02", null);
        assertEquals(WebViewShowActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.motorclient.example/#/message-center?activeTab=1", web.getStringExtra("url"));
        // The default of -1 shows that the key was written as 0 when the first notification was
        // opened, not that it was missing.
        assertEquals(0, PreferenceUtils.getInt(context, "badgeCount", -1));
        assertEquals(WorkshopActivity.class.getName(), opened(context, "JPUSHTYPE03", null).getComponent().getClassName());
        assertEquals(MyCouponActivity.class.getName(), opened(context, "JPUSHTYPE04", null).getComponent().getClassName());
        Intent topic = opened(context, "JPUSHTYPE05", "{\"Activity_Id\":42,\"Activity_Block\":\"club\"}");
        assertEquals(ActivityDetailsActivity.class.getName(), topic.getComponent().getClassName());
        // The numeric Activity_Id 42 reaches the screen as the string extra "42".
        assertEquals("42", topic.getStringExtra("topicId"));
        Intent im = opened(context, "JPUSHTYPE06", "{\"roomId\":\"R1\"}");
        assertEquals(HomePageActivity.class.getName(), im.getComponent().getClassName());
        // An IM push opens the home screen with the ImJpush flag set to 1, not a chat screen.
        assertEquals(1, im.getIntExtra("ImJpush", 0));
        assertEquals("1", opened(context, "JPUSHTYPE07", "{\"hasNew\":\"1\"}").getStringExtra("hasNew"));
        assertEquals(MyCouponActivity.class.getName(), opened(context, "JPUSHTYPE08", null).getComponent().getClassName());
        Intent road = opened(context, "JPUSHTYPE09", "{\"orderId\":\"77\"}");
        assertEquals(RoadHelpActivity.class.getName(), road.getComponent().getClassName());
        assertEquals("77", road.getStringExtra("id"));
        assertEquals(MysettingActivity.class.getName(), opened(context, "JPUSHTYPE10", null).getComponent().getClassName());
        assertEquals(2, PreferenceUtils.getInt(context, "nextShow", 0));

        // a tapped notification that launches the app hands its extras to the home screen
        HomePageActivity launched = AppRule.launch(HomePageActivity.class, new Intent()
                .putExtra("JMessageExtra", "{\"n_extras\":" + JsonParser.parseString(extras("JPUSHTYPE07", "{\"hasNew\":\"0\"}")) + "}"));
        Intent pay = shadowOf(launched).getNextStartedActivity();
        assertEquals(MyPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("0", pay.getStringExtra("hasNew"));

        // a custom message shows on the push module's page while it is open
        MainActivity page = AppRule.launch(MainActivity.class, new Intent());
        // A custom message is not a notification. The open page must append "message : ", the text
        // and a newline to its message view.
        context.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "保养提醒"));
        ShadowLooper.idleMainLooper();
        assertEquals("message : 保养提醒\n", ((TextView) page.findViewById(R.id.msg_rec)).getText().toString());
    }
}
