/*
 * Binds a car through the full fallback path. Two photo scans are refused, a third photo is
 * uploaded for manual review, and then the VIN and plate are typed in. The first test checks the
 * audit record, the short-VIN refusal, the bound car, the points and the club offer started at the
 * end. The second test stops the backend just before submitting and checks that the screen shows a
 * dialog and stays open. The helpers below stand in for the camera screen, the VIN boxes and the
 * plate keyboard.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.BindCarSuccessDialog;
import com.bellatra.lrapp.utils.FileUtil;
import com.google.gson.JsonObject;

import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J16: bind a car — the OCR cloud refuses, the licence photo goes to manual review, the owner types VIN and plate. */
@RunWith(RobolectricTestRunner.class)
public class BindCarActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void scanRefusedThenPhotoUploadedThenTypedCarIsBoundAndItsClubOffered() throws Exception {
        JsonObject user = app.signIn("13800000016");
        BindCarActivity bind = AppRule.launch(BindCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindCarActivity.class));

        uploadLicenceAfterTwoRefusedScans(bind);
        // The manual-review record carries the phone number and a URL under the backend's files
        // path.
        JsonObject audit = app.backend.list("driveAudits").get(0).getAsJsonObject();
        assertEquals("13800000016", audit.get("mobileNo").getAsString());
        assertTrue(audit.get("imageUrl").getAsString().startsWith(app.backend.url() + "files/"));

        // the VIN boxes now take typing; a short VIN is refused
        touch(bind.findViewById(R.id.vin_code));
        ViewGroup boxes = bind.findViewById(R.id.verificationCodeInput);
        // Twelve characters fill only the first boxes and the rest are cleared, so the submit is
        // refused with a dialog.
        type(boxes, "SAJAA2AX1JCP");
        bind.findViewById(R.id.tv_submit).performClick();
        assertEquals("VIN号输入有误", text(R.id.content));
        type(boxes, "SAJAA2AX1JCP00001");
        // One looper turn passes so the next submit is not swallowed by the click debounce.
        AppRule.waitFor(() -> true);
        ViewGroup plate = bind.findViewById(R.id.carCodeInput);
        // Touching the first plate box brings up the app's plate keyboard, which press drives.
        touch(plate.getChildAt(0));
        press(bind, "沪A12345");
        bind.findViewById(R.id.tv_submit).performClick();

        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BindCarSuccessDialog);
        JsonObject car = user.getAsJsonArray("cars").get(0).getAsJsonObject();
        assertEquals("沪A12345", car.get("carNo").getAsString());
        assertEquals("F-PACE", car.get("carSeries").getAsString());
        // The user ends with 50 points once the car is bound.
        assertEquals(50, user.get("points").getAsInt());
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Intent[] club = new Intent[1];
        // Started activities are drained in order, keeping the last one, because the camera
        // screens queued earlier come first.
        AppRule.waitFor(() -> {
            // the camera screens were started too; the club offer comes last
            for (Intent next; (next = shadowOf(bind).getNextStartedActivity()) != null; ) club[0] = next;
            return club[0] != null && ApplyGYHActivity.class.getName().equals(club[0].getComponent().getClassName());
        });
        assertEquals("光友会", club[0].getStringExtra("clubName"));
    }

    @Test
    public void bindingWithoutTheServerKeepsTheScreenAndSaysSo() throws Exception {
        app.signIn("13800000116");
        BindCarActivity bind = AppRule.launch(BindCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindCarActivity.class));
        uploadLicenceAfterTwoRefusedScans(bind);
        touch(bind.findViewById(R.id.vin_code));
        type(bind.findViewById(R.id.verificationCodeInput), "SAJAA2AX1JCP00001");
        touch(((ViewGroup) bind.findViewById(R.id.carCodeInput)).getChildAt(0));
        press(bind, "沪A12345");
        // The backend stops after all input is in place, so only the submit request fails.
        app.backend.stop();
        AppRule.waitFor(() -> true);
        bind.findViewById(R.id.tv_submit).performClick();
        // Some dialog with bind_car_tv_content shows the failure.
        AppRule.waitFor(() -> text(R.id.bind_car_tv_content) != null);
        assertTrue(!bind.isFinishing());
    }

    /** Two scans the recognition cloud refuses, then the licence photo goes to manual review and the VIN boxes open. */
    private static void uploadLicenceAfterTwoRefusedScans(BindCarActivity bind) throws Exception {
        // The first photo gives the SCAN_ERROR dialog, the second the SCAN_ERROR_SECEND upload
        // dialog, and the third is uploaded after its confirm is pressed.
        bind.findViewById(R.id.btn_scanning).performClick();
        takePhoto(bind);
        assertEquals(BindCarActivity.SCAN_ERROR, text(R.id.bind_car_tv_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.bind_car_btn_confirm).performClick();
        takePhoto(bind);
        assertEquals(BindCarActivity.SCAN_ERROR_SECEND, text(R.id.tv_bind_upload_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind_upload_confirm).performClick();
        takePhoto(bind);
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind_upload_dialog_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind_upload_dialog_confirm).performClick();
        AppRule.waitFor(() -> "上传成功，请耐心等候绑定结果，预计1-3个工作日".equals(text(R.id.tv_bind_upload_content)));
    }

    private static String text(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog.findViewById(id);
        // Returns null while the latest dialog lacks the view, so waitFor can poll on it.
        return view == null ? null : view.getText().toString();
    }

    /** The camera screen the app opened takes a picture into the file it named. */
    private static void takePhoto(Activity activity) throws Exception {
        // Takes the camera intent the app started for a result and checks that it opens
        // CameraActivity.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // Writes four fixed bytes into the file that FileUtil names, which is the file the app
        // reads after the camera returns.
        try (FileOutputStream out = new FileOutputStream(FileUtil.getSaveFile(activity))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Passes no data, because the app takes the picture from the file rather than from the
        // result intent.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        AppRule.waitFor(() -> true);
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same instant make a tap, which is what the boxes react to.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Types one character into each box, as the soft keyboard does. */
    private static void type(ViewGroup boxes, String text) {
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(i < text.length() ? text.substring(i, i + 1) : "");
        }
    }

    /** Presses keys on the app's plate keyboard. */
    private static void press(Activity activity, String keys) throws Exception {
        KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
        // The listener getter is not public on KeyboardView, so it is reached by reflection.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener onKey = (KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard);
        // Each character is sent as its own code, the key code that onKey receives.
        for (char c : keys.toCharArray()) onKey.onKey(c, null);
    }
}
