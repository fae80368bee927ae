/*
 * Drives one post's comment list against the backend's "comments" and "commentPraises" lists. The
 * first test seeds another user's comment, likes it and replies to it, then posts and deletes a
 * comment of the signed-in user. The second test sends a picture comment and then a text-only one,
 * and checks that the picture does not carry over. Every send goes through the input's IME send
 * action. Each later send first waits for the field to clear and for over a second of real time to
 * pass.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;
import com.zhihu.matisse.Matisse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** J10: a post's comments — like one, reply to it, comment and delete one's own comment. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCommentActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Fires the keyboard's send action, so the screen's own editor listener does the sending.
     */
    private static void send(EditText input, String words) {
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * Works on any row view that holds comment_item_content.
     */
    private static String content(View group) {
        return ((TextView) group.findViewById(R.id.comment_item_content)).getText().toString();
    }

    @Test
    public void likeReplyCommentAndDelete() throws InterruptedException {
        JsonObject me = app.signIn("13800000102");
        JsonObject other = new JsonObject();
        other.addProperty("id", 900);
        other.addProperty("topicId", 101);
        other.addProperty("createUser", "503");
        other.addProperty("userComment", "第一次来光友会");
        // Seeded straight into the backend list so the screen's first fetch finds it. The author
        // "503" is not the signed-in user, so the row shows no delete icon.
        app.backend.list("comments").add(other);
        // the comment button of a feed row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCommentActivity.class)
                .putExtra("topicId", "101").putExtra("publishComment", 1).putExtra("clubId", "");
        ActivityCommentActivity screen = AppRule.launch(ActivityCommentActivity.class, intent);
        ExpandableListView list = screen.findViewById(R.id.detail_page_lv_comment);
        EditText input = screen.findViewById(R.id.et_activity_detail_comment);
        // Waits for the first fetch to fill the list.
        AppRule.waitFor(() -> list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("第一次来光友会", content(first));
        // Other users' comments have their delete icon hidden.
        assertEquals(View.GONE, first.findViewById(R.id.iv_comment_del).getVisibility());

        first.findViewById(R.id.rb_comment_like).performClick();
        AppRule.waitFor(() -> app.backend.list("commentPraises").size() == 1);

        // Clicking the group row makes the next send a reply to comment 900, and the hint names
        // its author.
        list.performItemClick(first, 0, 0);
        assertEquals("回复 XEL小林", input.getHint().toString());
        send(input, "欢迎欢迎");
        AppRule.waitFor(() -> app.backend.list("comments").size() == 2);
        JsonObject reply = app.backend.list("comments").get(1).getAsJsonObject();
        // The reply points to its parent comment 900 and to that comment's author, 503.
        assertEquals("900", reply.get("parentId").getAsString());
        assertEquals("503", reply.get("replyUserId").getAsString());

        // a comment of one's own comes first and can be deleted with its replies
        AppRule.waitFor(() -> input.getText().length() == 0);
        // the screen ignores a second send within a second (ClickUtil, on the wall clock)
        Thread.sleep(1100);
        send(input, "周末一起出发");
        // The user's own new comment appears at the top of the list.
        AppRule.waitFor(() -> list.getChildCount() > 0 && content(list.getChildAt(0)).equals("周末一起出发"));
        View mine = list.getChildAt(0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_comment_del).getVisibility());
        mine.findViewById(R.id.iv_comment_del).performClick();
        // Deleting it brings the count from three back to two: the seeded comment and the reply.
        AppRule.waitFor(() -> app.backend.list("comments").size() == 2);
        assertEquals("第一次来光友会", app.backend.list("comments").get(0).getAsJsonObject().get("userComment").getAsString());
        // The reply that remains was written by the signed-in user.
        assertEquals(me.get("userId"), app.backend.list("comments").get(1).getAsJsonObject().get("createUser"));
    }

    @Test
    public void textCommentAfterAPictureCommentCarriesNoPicture() throws Exception {
        app.signIn("13800000103");
        // Storage permission is granted so the picker path can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCommentActivity.class)
                .putExtra("topicId", "101").putExtra("publishComment", 1).putExtra("clubId", "");
        ActivityCommentActivity screen = AppRule.launch(ActivityCommentActivity.class, intent);
        EditText input = screen.findViewById(R.id.et_activity_detail_comment);

        // a comment with a picture from the picker
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "trip.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.iv_comment_select_pic).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picker result is handed back to the intent that the picture button started.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        send(input, "路上的风景");
        AppRule.waitFor(() -> app.backend.list("comments").size() == 1);
        // The first comment carries exactly one picture URL.
        assertEquals(1, app.backend.list("comments").get(0).getAsJsonObject().getAsJsonArray("commentUrl").size());

        // then one with words only
        AppRule.waitFor(() -> input.getText().length() == 0);
        // The same one-second send guard applies here.
        Thread.sleep(1100);
        send(input, "下次还来");
        AppRule.waitFor(() -> app.backend.list("comments").size() == 2);
        JsonObject last = app.backend.list("comments").get(1).getAsJsonObject();
        assertEquals("下次还来", last.get("userComment").getAsString());
        // An empty list proves that the earlier selection was cleared after the first send.
        assertEquals(0, last.getAsJsonArray("commentUrl").size());
    }
}
