/*
 * Publishes community posts through TopicAddActivity and reads them back from the backend's topics
 * list. The picture test fills the title and content, feeds two generated image files in through
 * the picker result, and submits. It then checks the stored post and its embedded JSON content,
 * and finally follows to the home screen to find the post at the head of the community feed. The
 * video test checks only the recorder's start button, then launches the publish screen with the
 * clip paths as extras and checks the stored video fields.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.capgemini.app.bean.TopicContentBean;
import com.capgemini.app.ui.adatper.BbsListAdapter;
import com.capgemini.app.ui.fragment.HomeActivityFragmentTest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: publishing a post with two pictures, which then leads the community feed. */
@RunWith(RobolectricTestRunner.class)
public class TopicAddActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Writes an 8 by 8 JPEG into the cache directory under the given name and returns its absolute
     * path. The name's extension is kept as given, so the .webp and .mp4 files still hold JPEG
     * bytes.
     */
    private static String picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void publishWithPicturesShowsInTheFeed() throws IOException {
        JsonObject me = app.signInWithCar("13800000111", "SAGHG1XJ6KY754904", "沪A00111");
        // the publish pop-up's 图文 entry
        TopicAddActivity screen = AppRule.launch(TopicAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicAddActivity.class));
        RecyclerView clubs = screen.findViewById(R.id.rv_club);
        AppRule.waitFor(() -> clubs.getAdapter().getItemCount() == 1);

        ((EditText) screen.findViewById(R.id.et_title)).setText("新车提车作业");
        ((EditText) screen.findViewById(R.id.et_content)).setText("今天提了F-PACE");
        RecyclerView images = screen.findViewById(R.id.rv_image);
        // The image grid starts with a single add cell; tapping its picture must start a
        // GET_CONTENT picker for a result.
        AppRule.waitFor(() -> images.getChildCount() == 1);
        images.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("car1.jpg"));
        picked.add(picture("car2.webp"));
        // The paths go back under extra_result_selection_path; with two paths, the counter label
        // reads 2 of 9.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
        assertEquals("添加图片（2/9）", ((TextView) screen.findViewById(R.id.tv_imagec_count)).getText().toString());

        // Publishing finishes the screen; the newest post is taken as the last element of the
        // topics list.
        screen.findViewById(R.id.title_right).performClick();
        AppRule.waitFor(() -> screen.isFinishing());
        JsonObject post = app.backend.list("topics").get(app.backend.list("topics").size() - 1).getAsJsonObject();
        assertEquals("新车提车作业", post.get("title").getAsString());
        assertEquals("FPACE", post.get("activityBlock").getAsString());
        assertEquals(me.get("userId"), post.get("createUser"));
        // content is a JSON string stored inside the post, decoded with Gson into
        // TopicContentBean.
        TopicContentBean content = new Gson().fromJson(post.get("content").getAsString(), TopicContentBean.class);
        assertEquals("今天提了F-PACE", content.getContent());
        assertEquals(2, content.getUrl_images().size());
        // The second image URL must end with the second file's name, so the upload order follows
        // the order of the picked paths.
        assertTrue(content.getUrl_images().get(1).endsWith("/car2.webp"));

        // back home, the community block lists it first
        HomePageActivity home = (HomePageActivity) AppRule.followNext(screen);
        // The tab with tag 1 is tapped and its LIGHTFRE feed awaited; only then is the pager moved
        // to page 0 to wait for the LCOMMUNITY feed.
        home.findViewById(R.id.tablayout).findViewWithTag(1).performClick();
        AppRule.waitFor(() -> HomeActivityFragmentTest.feed(home, "LIGHTFRE") != null);
        ((ViewPager) home.findViewById(R.id.vp_home_activity)).setCurrentItem(0);
        AppRule.waitFor(() -> HomeActivityFragmentTest.feed(home, "LCOMMUNITY") != null);
        RecyclerView feed = HomeActivityFragmentTest.feed(home, "LCOMMUNITY");
        assertEquals("新车提车作业", ((BbsListAdapter) feed.getAdapter()).getData().get(0).getTitle());
    }

    @Test
    public void publishARecordedVideo() throws IOException {
        app.signInWithCar("13800000112", "SABXN2DB3KN408630", "沪A00112");
        // the publish pop-up's 视频 entry opens the recorder, ready to record
        TopicVideoRecordActivity recorder = AppRule.launch(TopicVideoRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicVideoRecordActivity.class));
        // Only the recorder's start button is checked; the clip itself is supplied through the
        // extras below.
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.iv_start).getVisibility());
        // what the recorder (or its video picker) hands over: the clip and its first frame
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicAddActivity.class)
                .putExtra("path", picture("clip.mp4")).putExtra("imagePath", picture("clip.jpg")).putExtra("type", 0);
        TopicAddActivity screen = AppRule.launch(TopicAddActivity.class, intent);
        RecyclerView clubs = screen.findViewById(R.id.rv_club);
        AppRule.waitFor(() -> clubs.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.iv_video).performClick();
        // Tapping the video starts the player with the clip's path as its extra.
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("path").endsWith("clip.mp4"));

        ((EditText) screen.findViewById(R.id.et_title)).setText("山路试驾");
        // The submit button is enabled only once a title is set, so the test waits for that before
        // tapping it.
        AppRule.waitFor(() -> screen.findViewById(R.id.title_right).isEnabled());
        screen.findViewById(R.id.title_right).performClick();
        AppRule.waitFor(() -> screen.isFinishing());
        JsonObject post = app.backend.list("topics").get(app.backend.list("topics").size() - 1).getAsJsonObject();
        TopicContentBean content = new Gson().fromJson(post.get("content").getAsString(), TopicContentBean.class);
        assertTrue(content.getUrl_video().endsWith(".mp4"));
        assertTrue(content.getUrl_video_thumbnail().endsWith("/clip.jpg"));
    }
}
