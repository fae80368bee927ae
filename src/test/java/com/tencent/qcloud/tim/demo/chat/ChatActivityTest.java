/*
 * Signs in an owner with a car and opens the home screen. It waits for the floating IM icon, taps
 * it and follows the chat screen that starts. Messages go in both directions: the customer's text
 * reaches the backend room as a push, and the adviser's messages are injected through the IM
 * manager as if sent by sa501 in room WS-501. Taps on the delivered cards change the backend
 * records and the user record, and the test checks both. The member list is opened last, to praise
 * the adviser. The IM login is ended after each test so it does not carry into the next.
 */
package com.tencent.qcloud.tim.demo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.SPUtils;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.ui.activity.ImPersonListActivity;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** J39: the floating IM icon opens the workshop chat; messages go both ways; the adviser's cards are acted on; the adviser is praised. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void signOutOfIm() {
        // Logging out after each test keeps the IM login from one test out of the next.
        TIMManager.getInstance().logout(null);
    }

    private static View find(View view, Class<?> type, String text) {
        // A depth-first search that returns the first view of the given type in pre-order. A null
        // text matches any view; otherwise the view is cast to TextView, so a text can only be
        // given for TextView types such as EditText and Button.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The card a text stands on: its nearest parent that takes taps. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Returns the starting view itself when it already has a click listener; otherwise the
        // loop has climbed to the nearest parent that has one.
        return view;
    }

    private static void fromAdviser(TIMMessage message) {
        // Delivers the message into group WS-501 as if sa501 sent it, the same sender the business
        // card names.
        TIMManager.getInstance().deliverMessage(TIMConversationType.Group, "WS-501", "sa501", message);
    }

    private static TIMMessage custom(String json) {
        TIMCustomElem elem = new TIMCustomElem();
        // The card JSON travels as UTF-8 bytes in a custom element. Its type field picks the card
        // kind used below: 1 for a business card, 7 for an extra repair item and 2 for a report.
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }

    @Test
    public void imIconOpensTheWorkshopChat() {
        Application context = RuntimeEnvironment.getApplication();
        JsonObject user = app.signInWithCar("13800000039", "SAFLN60W5CNQ95039", "沪A00501");
        // Granting camera, storage and audio up front means any check for these permissions passes
        // without a prompt.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // a signed-in owner has accepted the terms, so the app starts its SDKs with the home screen
        SPUtils.put(context, "termsVersion", "2");
        HomePageActivity home = AppRule.launch(HomePageActivity.class, new Intent());
        // the unread poll runs again after 150 s, once the tabs are on screen
        ShadowLooper.idleMainLooper(150, TimeUnit.SECONDS);
        // The floating IM icon is a popup window, and it only shows once the home screen has
        // finished its polling.
        AppRule.waitFor(() -> shadowOf(context).getLatestPopupWindow() != null && shadowOf(context).getLatestPopupWindow().isShowing());
        PopupWindow icon = shadowOf(context).getLatestPopupWindow();
        icon.getContentView().performClick();
        AppRule.waitFor(() -> shadowOf(context).peekNextStartedActivity() != null);
        ChatActivity chat = (ChatActivity) AppRule.followNext(home);
        // The IM login id is "cust" followed by the userId, so a userId of 39 would log in as
        // "cust39".
        assertEquals("cust" + user.get("userId").getAsString(), TIMManager.getInstance().getLoginUser());
        // empty_view is used as the root for every later text search on the chat page.
        View page = chat.findViewById(R.id.empty_view);
        AppRule.waitFor(() -> find(page, TextView.class, "维修中") != null);
        assertTrue(find(page, TextView.class, "上海浦东捷豹路虎") != null);

        // the customer writes; the adviser is pushed
        ((EditText) find(page, EditText.class, null)).setText("请问什么时候可以取车？");
        find(page, Button.class, "发送").performClick();
        // Sending stores a "pushes" entry on the first workshop room in the backend, which shows
        // the adviser was notified.
        AppRule.waitFor(() -> app.backend.list("workshopRooms").get(0).getAsJsonObject().has("pushes"));
        assertTrue(find(page, TextView.class, "请问什么时候可以取车？") != null);

        // the adviser answers, hands over a business card and an extra repair item
        TIMMessage text = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("下午五点前可以取车");
        text.addElement(elem);
        fromAdviser(text);
        fromAdviser(custom("{\"type\":1,\"data\":{\"userId\":\"sa501\",\"userName\":\"王顾问\",\"orderDealerName\":\"上海浦东捷豹路虎\",\"pic\":\"\"}}"));
        fromAdviser(custom("{\"type\":7,\"data\":{\"incrementId\":\"INC-1\",\"incrementName\":\"更换前刹车片\",\"manHourFee\":\"200\",\"accessoryFee\":\"800\",\"totalAmount\":\"1000\"}}"));
        // The repair item card was delivered last, so the test waits for it and then checks that
        // the adviser's text message is also shown.
        AppRule.waitFor(() -> find(page, TextView.class, "更换前刹车片") != null);
        assertTrue(find(page, TextView.class, "下午五点前可以取车") != null);

        // The adviser's name sits inside the business card, so the tap goes to the nearest
        // tappable parent.
        clickable(find(page, TextView.class, "王顾问")).performClick();
        AppRule.waitFor(() -> "名片收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The user JsonObject from sign-in is read again without being fetched anew, so the check
        // relies on the backend updating that same object.
        assertEquals("sa501", user.getAsJsonArray("businessCards").get(0).getAsString());

        // Confirming the extra item stores the confirming userId on the room's first increment;
        // the item is looked up once and then polled until the field appears.
        page.findViewById(R.id.tv_confirmBtn).performClick();
        JsonObject item = app.backend.list("workshopRooms").get(0).getAsJsonObject().getAsJsonArray("increments").get(0).getAsJsonObject();
        AppRule.waitFor(() -> item.has("confirmedBy"));
        assertEquals(user.get("userId").getAsString(), item.get("confirmedBy").getAsString());

        // a report card naming another host opens it without the sign-in token
        fromAdviser(custom("{\"type\":2,\"data\":{\"vin\":\"SAFLN60W5CNQ95039\",\"visitUrl\":\"https://report.other.example/r\"}}"));
        AppRule.waitFor(() -> find(page, TextView.class, "车辆健康检查报告") != null);
        clickable(find(page, TextView.class, "车辆健康检查报告")).performClick();
        // The report host differs from the app's hosts, so only vin and appType are appended, with
        // no userId or token.
        assertEquals("https://report.other.example/r?vin=SAFLN60W5CNQ95039&appType=APP01",
                shadowOf(chat).getNextStartedActivity().getStringExtra("url"));

        // the members of the room; the adviser is praised
        ((ChatLayout) find(page, ChatLayout.class, null)).getTitleBar().getRightGroup().performClick();
        ImPersonListActivity members = (ImPersonListActivity) AppRule.followNext(chat);
        AppRule.waitFor(() -> find(members.findViewById(R.id.recycler_view), TextView.class, "王顾问") != null);
        members.findViewById(R.id.cb_zang).performClick();
        AppRule.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The room's praises array records the praising user's userId as its first element.
        assertEquals(user.get("userId"), app.backend.list("workshopRooms").get(0).getAsJsonObject().getAsJsonArray("praises").get(0));
    }
}
