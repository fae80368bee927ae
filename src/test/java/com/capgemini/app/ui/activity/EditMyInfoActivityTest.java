/*
 * Drives the profile-editing screen against the in-process backend that AppRule holds, and reads
 * the results straight from the user JsonObject that signInWithCar returns, which the backend
 * updates as the app saves. The first test waits for the profile to load and feeds a generated PNG
 * through the gallery and crop results. It then sets the name, sex, birthday and city through
 * their dialogs, saves, and checks every stored field, the points reward and the uploaded avatar.
 * It then adds a relative on the relationship screen and returns. The second test seeds an address
 * and shows that a save changing only the nickname leaves all three address parts untouched.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J37: the profile is edited (avatar, name, sex, birthday, city) and saved; a family member is added to share the rights. */
@RunWith(RobolectricTestRunner.class)
public class EditMyInfoActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Searches depth-first and returns the first TextView whose whole text equals the given
     * string, or null if there is none. A caller that clicks the result fails with a
     * NullPointerException when the label is missing.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A click as a user gives it: ButterKnife takes one click a frame. */
    private static void click(View view) {
        // performClick runs the listener at once, but whatever it posts waits on the main looper.
        view.performClick();
        // Draining the looper makes the next click land after this one's frame, so the debouncer
        // does not drop it.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        // The cast to TextView also covers EditText ids such as the nickname field, because
        // EditText extends TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editsTheProfileAndAddsAFamilyMember() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        JsonObject user = app.signInWithCar("13800000037", "SACTV37M3JJX54931", "沪A00037");
        EditMyInfoActivity edit = AppRule.launch(EditMyInfoActivity.class, new Intent());
        // The phone label is filled only by the profile response, so waiting on it guarantees the
        // nickname checked next has been loaded too.
        AppRule.waitFor(() -> "13800000037".equals(text(edit, R.id.tv_phone)));
        assertEquals("车主0037", text(edit, R.id.et_nick_name));

        // a new avatar: picked from the gallery, cropped by the system's crop screen, uploaded
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage mounted, getExternalFilesDir returns a real directory to hold the picked
        // image.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picked = new File(context.getExternalFilesDir(null), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // An 8x8 ARGB bitmap saved as PNG gives the crop and upload steps a small but valid
            // image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(edit.findViewById(R.id.iv_avatar));
        // Tapping the avatar opens a popup window, and its gallery entry starts the picker intent
        // answered next.
        click(withText(shadowOf(context).getLatestPopupWindow().getContentView(), "从相册选择"));
        // Answering the picker with the file's URI makes the activity start the crop intent, which
        // is taken next.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        // No crop screen runs here, so the test writes the image itself to the EXTRA_OUTPUT path
        // the app chose. The result then carries an empty intent, and the app has to read the
        // cropped file from that path.
        Files.copy(picked.toPath(), new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload is done once the backend's files list holds exactly one entry, and the avatar
        // assertion later compares against that entry.
        AppRule.waitFor(() -> app.backend.list("files").size() == 1);

        ((EditText) edit.findViewById(R.id.et_name)).setText("张三");
        click(edit.findViewById(R.id.rl_sex));
        // The dialog's second button picks the sex that the tv_sex assertion expects.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ibtn_dialog2));
        click(edit.findViewById(R.id.rl_brithday));
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the label reads 1990-05-20.
        birthday.updateDate(1990, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(edit.findViewById(R.id.rl_address));
        // The city dialog is confirmed with its preselected value, which later appears as cityName
        // in the stored record.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("女", text(edit, R.id.tv_sex));
        assertEquals("1990-05-20", text(edit, R.id.tv_bri));

        // The title-bar button saves. The toast awaited next reports the 20-point reward that the
        // record must then show.
        click(edit.findViewById(R.id.title_right));
        AppRule.waitFor(() -> "完善信息 +20分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三", user.get("realName").getAsString());
        assertEquals("女", user.get("sex").getAsString());
        assertEquals("1990-05-20", user.get("birthday").getAsString());
        assertEquals("上海市", user.get("cityName").getAsString());
        assertEquals(20, user.get("points").getAsInt());
        // The first point-history entry names the reward type for completing the profile.
        assertEquals("完善资料", user.getAsJsonArray("pointHistory").get(0).getAsJsonObject().get("pointTypeDetail").getAsString());
        assertEquals(app.backend.list("files").get(0).getAsString(), user.get("avatar").getAsString());

        // the family member who shares the rights
        click(edit.findViewById(R.id.title_right));
        click(edit.findViewById(R.id.rl_rela));
        // Peeking leaves the intent for followNext while keeping a reference, so the edit screen
        // can be answered with it at the end.
        Intent toRelation = shadowOf(edit).peekNextStartedActivity();
        RelationshipActivity relation = (RelationshipActivity) AppRule.followNext(edit);
        click(relation.findViewById(R.id.rl_gx));
        RecyclerView types = shadowOf(context).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        // Idling lets the popup's RecyclerView lay out its rows so getChildAt(0) is not null. The
        // first row is the type asserted as relationType.
        ShadowLooper.idleMainLooper();
        types.getChildAt(0).performClick();
        ((EditText) relation.findViewById(R.id.et_name)).setText("李四");
        ((EditText) relation.findViewById(R.id.et_tel)).setText("13900000037");
        click(relation.findViewById(R.id.title_right));
        // The relationship screen finishes only after its save, so the relation object can be
        // checked right after.
        AppRule.waitFor(relation::isFinishing);
        assertEquals("配偶", user.getAsJsonObject("relation").get("relationType").getAsString());

        // Handing the edit screen an OK result for the saved intent is what makes it refresh the
        // relative's phone and label awaited next.
        shadowOf(edit).receiveResult(toRelation, Activity.RESULT_OK, new Intent());
        AppRule.waitFor(() -> "13900000037".equals(text(edit, R.id.tv_rel_tel)));
        // The label joins the relation type and the name with two spaces.
        assertEquals("配偶  李四", text(edit, R.id.tv_relationship));
    }

    @Test
    public void savingANewNicknameKeepsTheStoredAddress() {
        JsonObject user = app.signInWithCar("13800000038", "SAIBD25O2YJC43222", "沪A00038");
        user.addProperty("provinceName", "浙江省");
        user.addProperty("cityName", "杭州市");
        user.addProperty("districtName", "西湖区");
        EditMyInfoActivity edit = AppRule.launch(EditMyInfoActivity.class, new Intent());
        AppRule.waitFor(() -> "13800000038".equals(text(edit, R.id.tv_phone)));
        // The three stored address parts are shown joined with slashes.
        assertEquals("浙江省/杭州市/西湖区", text(edit, R.id.tv_address));

        // only the nickname changes; the city picker is never opened
        ((EditText) edit.findViewById(R.id.et_nick_name)).setText("小张");
        click(edit.findViewById(R.id.title_right));
        // Waiting on the stored nickname confirms the save finished before the address fields are
        // compared.
        AppRule.waitFor(() -> "小张".equals(user.get("nickname").getAsString()));
        assertEquals("浙江省", user.get("provinceName").getAsString());
        assertEquals("杭州市", user.get("cityName").getAsString());
        assertEquals("西湖区", user.get("districtName").getAsString());
    }
}
