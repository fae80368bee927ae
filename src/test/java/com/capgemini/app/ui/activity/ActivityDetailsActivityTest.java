/*
 * Opens one post, topic 105, the way a feed row does. The first test checks the view count, then
 * likes, collects, shares and comments, and follows the toasts, the backend lists and the user's
 * points. The second test opens the post without comment rights, goes on to the comment screen,
 * and checks that touching the input shows the refusal dialog.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10: a post's counts, like, collect, share to WeChat and a comment. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsActivityTest {
    @Rule
    public AppRule app = new AppRule();

    private static String text(ActivityDetailsActivity post, int id) {
        return ((TextView) post.findViewById(id)).getText().toString();
    }

    @Test
    public void countsLikeCollectShareAndComment() {
        JsonObject me = app.signIn("13800000101");
        // Makes this package appear installed, so the share path finds the app it checks for.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // as a feed row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class)
                .putExtra("topicId", "105").putExtra("publishComment", "1").putExtra("clubId", "");
        ActivityDetailsActivity post = AppRule.launch(ActivityDetailsActivity.class, intent);
        // The view count comes from the backend's record for topic 105; waiting on it means the
        // post has loaded.
        AppRule.waitFor(() -> text(post, R.id.tv_bottom_bar_eye).equals("57"));
        assertEquals("0", text(post, R.id.tv_bottom_bar_like));

        post.findViewById(R.id.ll_bottom_bar_like).performClick();
        AppRule.waitFor(() -> text(post, R.id.tv_bottom_bar_like).equals("1"));
        // The toast reports the point award for the like.
        assertEquals("点赞成功 +1分", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.ll_bottom_bar_favourite).performClick();
        AppRule.waitFor(() -> text(post, R.id.tv_bottom_bar_favourite).equals("1"));
        assertEquals(1, app.backend.list("collects").size());

        post.findViewById(R.id.iv_title_right).performClick();
        // Picks the first entry of the share dialog's list.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        AppRule.waitFor(() -> "分享成功 +2分".equals(ShadowToast.getTextOfLatestToast()));

        EditText comment = post.findViewById(R.id.et_activity_detail_comment);
        comment.setText("胎压多少合适？");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRule.waitFor(() -> app.backend.list("comments").size() == 1);
        JsonObject saved = app.backend.list("comments").get(0).getAsJsonObject();
        assertEquals("胎压多少合适？", saved.get("userComment").getAsString());
        assertEquals(me.get("userId"), saved.get("createUser"));
        // The cleared input marks the end of the send.
        AppRule.waitFor(() -> comment.getText().length() == 0);
        // The user's total as the backend holds it after the like, the share and the comment.
        assertEquals(5, me.get("points").getAsInt());
    }

    @Test
    public void noCommentRightsCarryOnToTheCommentScreen() {
        app.signIn("13800000103");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class)
                .putExtra("topicId", "105").putExtra("publishComment", "0").putExtra("clubId", "");
        ActivityDetailsActivity post = AppRule.launch(ActivityDetailsActivity.class, intent);
        AppRule.waitFor(() -> text(post, R.id.tv_bottom_bar_eye).equals("57"));
        post.findViewById(R.id.ll_bottom_bar_comment).performClick();
        // The intent that the comment button started for a result is launched here by hand, so the
        // rights flag it carries reaches the comment screen.
        ActivityCommentActivity comments = AppRule.launch(ActivityCommentActivity.class,
                shadowOf(post).getNextStartedActivityForResult().intent);
        // A touch on the input, not a click, is what triggers the rights check on this screen.
        comments.findViewById(R.id.et_activity_detail_comment).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("很遗憾你没有该板块的评论权限加入光友会即可评论",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }
}
