/*
 * Drives the replies screen of comment 900, which is seeded with one reply, 901. The test replies
 * to that reply, likes it and deletes the user's own reply. The title counts replies, not rows.
 * The list holds the parent comment at position 0 followed by its replies, so "1条回复" goes with two
 * rows and "2条回复" with three.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J10: one comment's replies — reply to a reply, like it, delete one's own reply. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCommentDetailsTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Appends a comment to the backend list. parentId and replyUserId are only set when given, so
     * a top-level comment has neither.
     */
    private JsonObject comment(int id, String user, String text, Integer parent, String replyTo) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("topicId", 101);
        c.addProperty("createUser", user);
        c.addProperty("userComment", text);
        if (parent != null) c.addProperty("parentId", parent);
        if (replyTo != null) c.addProperty("replyUserId", replyTo);
        app.backend.list("comments").add(c);
        return c;
    }

    /**
     * A RecyclerView only binds holders for rows it has laid out, so the row is scrolled to and
     * the test waits until its holder exists.
     */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        AppRule.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String content(RecyclerView rows, int position) {
        return ((TextView) row(rows, position).findViewById(R.id.tv_activity_comment_content)).getText().toString();
    }

    @Test
    public void replyLikeAndDeleteReplies() {
        JsonObject me = app.signIn("13800000103");
        comment(900, "503", "第一次来光友会", null, null);
        comment(901, "502", "欢迎欢迎", 900, "503");
        // a comment's replies row in ActivityCommentActivity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCommentDetails.class)
                .putExtra("topicId", "101").putExtra("commentId", "900");
        ActivityCommentDetails screen = AppRule.launch(ActivityCommentDetails.class, intent);
        TextView title = screen.findViewById(R.id.title);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        AppRule.waitFor(() -> title.getText().toString().equals("1条回复") && rows.getAdapter().getItemCount() == 2);
        assertEquals("第一次来光友会", content(rows, 0));

        // Row 1 is reply 901 by user 502; clicking it makes 502 the one being answered, as the
        // hint shows.
        row(rows, 1).performClick();
        EditText input = screen.findViewById(R.id.et_activity_detail_comment);
        assertEquals("回复 F-PACE阿杰", input.getHint().toString());
        input.setText("说得好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRule.waitFor(() -> title.getText().toString().equals("2条回复") && rows.getAdapter().getItemCount() == 3);
        // The new reply is stored third. Its parentId is still the top comment 900, while
        // replyUserId is 502.
        JsonObject reply = app.backend.list("comments").get(2).getAsJsonObject();
        assertEquals("900", reply.get("parentId").getAsString());
        assertEquals("502", reply.get("replyUserId").getAsString());

        row(rows, 1).findViewById(R.id.rb_activity_comment_like).performClick();
        AppRule.waitFor(() -> app.backend.list("commentPraises").size() == 1);
        // The reply from 502 shows no delete icon.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.iv_activity_comment_del).getVisibility());
        // Row 2 is the reply just sent, so it can be deleted.
        View mine = row(rows, 2).findViewById(R.id.iv_activity_comment_del);
        assertEquals(View.VISIBLE, mine.getVisibility());
        mine.performClick();
        AppRule.waitFor(() -> app.backend.list("comments").size() == 2);
        // Deleting it takes the title back to one reply.
        assertEquals("1条回复", title.getText().toString());
    }
}
