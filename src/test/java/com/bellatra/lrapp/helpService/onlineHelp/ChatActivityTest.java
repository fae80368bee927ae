/*
 * Runs one whole online-help chat under Robolectric. The web page's JavaScript bridge opens
 * ChatActivity, and the test then sends a greeting, a text with an emoji and a picked picture. It
 * also puts an agent reply into the room and rates the chat on Back. Each step is checked against
 * the first chat room in app.backend and against the local MsgEntity store, with AppRule.waitFor
 * polling until the asynchronous work shows up. Order matters: the room must exist before chatId
 * is read, and the room's message count grows from 1 to 2 to 4 as the steps complete.
 */
package com.bellatra.lrapp.helpService.onlineHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.capgemini.app.db.config.DbSession;
import com.capgemini.app.db.entity.MsgEntity;
import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhihu.matisse.Matisse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Me;

/** J38: the online service page opens the chat; messages (text, emoji, a picture) go to the agent and back; Back rates the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns the messages of the first chat room, or an empty array while no room exists yet, so
     * waitFor predicates can poll from the start without an index error.
     */
    private JsonArray roomMessages() {
        JsonArray rooms = app.backend.list("chatRooms");
        return rooms.size() == 0 ? new JsonArray() : rooms.get(0).getAsJsonObject().getAsJsonArray("messages");
    }

    /**
     * Walks the tree depth first, collecting the text of view itself and of every TextView below
     * it into into. It returns into so a caller can write texts(v, new ArrayList<>()) as one
     * expression.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void chatWithTheAgentThenRateIt() throws Exception {
        app.signIn("13800000038");
        // Granted before any screen opens, so the camera and storage checks on the chat's picture
        // path pass without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebViewShowActivity web = AppRule.launch(WebViewShowActivity.class,
                new Intent().putExtra("url", "http://app.brand.example/#/online-service"));
        // The page's script object is registered under "Android_webview", so calling onlinChart
        // here does what the page would do, and the next activity the web screen starts is the
        // chat.
        WebViewShowActivity.JsInteration bridge = (WebViewShowActivity.JsInteration)
                shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("Android_webview");
        bridge.onlinChart("{\"type\":\"CSA\",\"name\":\"您好，我想咨询保养\"}");
        ChatActivity chat = (ChatActivity) AppRule.followNext(web);

        // the room is opened and the greeting sent in it
        AppRule.waitFor(() -> roomMessages().size() == 1);
        // The room's first message is the "name" field of the JSON passed to the bridge.
        assertEquals("您好，我想咨询保养", roomMessages().get(0).getAsJsonObject().get("Message__c").getAsString());
        // Read only after the room exists; the same id keys the agent's reply and the query on the
        // local message store.
        String chatId = app.backend.list("chatRooms").get(0).getAsJsonObject().get("chat_id").getAsString();

        EditText input = chat.findViewById(R.id.edit_uss_comment);
        input.setText("保养需要多久？");
        // The cursor is put at the end so the emoji lands after the typed text, which the next
        // assertion expects.
        input.setSelection(input.length());
        chat.findViewById(R.id.btn_chat_emo).performClick();
        // Item 0 of the first page of the emoji pager is the emoji expected at the end of the
        // input.
        GridView emoji = ((ViewGroup) chat.findViewById(R.id.pager_emo)).getChildAt(0).findViewById(R.id.gridview);
        emoji.performItemClick(null, 0, 0);
        assertEquals("保养需要多久？😀", input.getText().toString());
        chat.findViewById(R.id.btn_chat_send).performClick();
        AppRule.waitFor(() -> roomMessages().size() == 2);
        // The user's own message is kept with direction "In", both in the room and locally, while
        // the agent's reply is "Out".
        assertEquals("In", roomMessages().get(1).getAsJsonObject().get("Direction__c").getAsString());

        // the agent answers in the room; the app's polling brings it in, stores and shows it
        Me.agentSays(app.backend, chatId, "大约两个小时");
        // Waits on what the list shows rather than on backend state, because the reply only
        // reaches the screen through the app's own polling.
        AppRule.waitFor(() -> texts(chat.findViewById(R.id.mListView), new ArrayList<>()).contains("大约两个小时"));
        List<String> stored = new ArrayList<>();
        // Each row is flattened to "direction:text", so a single contains check covers both
        // fields.
        for (MsgEntity m : DbSession.get().msgDao().queryMsgInChatId(chatId)) stored.add(m.Direction_c + ":" + m.Message_c);
        assertTrue(stored.toString(), stored.contains("In:保养需要多久？😀") && stored.contains("Out:大约两个小时"));

        // a picture from the picker is uploaded and its URL sent as an image message
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "dashboard.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8×8 PNG is written so the upload has a real, decodable image file to send.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.tv_picture).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picker result is delivered to the intent that the tv_picture click started, with the
        // path list under the library's selection key.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        // The count goes from 2 to 4: the agent's reply is the third message and the image message
        // the fourth.
        AppRule.waitFor(() -> roomMessages().size() == 4);
        JsonObject image = roomMessages().get(3).getAsJsonObject();
        assertEquals("image", image.get("Type__c").getAsString());
        // The image message carries, as its text, the URL the upload stored as the first entry of
        // "files".
        assertEquals(app.backend.list("files").get(0).getAsString(), image.get("Message__c").getAsString());
        // Only a lower bound is checked; the exact number of log entries is not fixed here.
        assertTrue(app.backend.list("chatLogs").size() >= 2);

        // Back asks for a rating; submitting it closes the chat
        chat.onBackPressed();
        // Waits for the rating dialog in particular, by looking for its submit view, not just for
        // any dialog.
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit_400) != null);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertEquals("您对本次在线客服的服务满意吗？", ((TextView) rating.findViewById(R.id.tv_dir_400)).getText().toString());
        rating.findViewById(R.id.good_400).performClick();
        rating.findViewById(R.id.tv_submit_400).performClick();
        AppRule.waitFor(chat::isFinishing);
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        // The rating is stored on the room; choosing good_400 gives result code "A002", as
        // asserted below.
        JsonObject answer = app.backend.list("chatRooms").get(0).getAsJsonObject().getAsJsonArray("rating").get(0).getAsJsonObject();
        assertEquals("A002", answer.get("resultCode").getAsString());
    }
}
