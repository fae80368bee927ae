/*
 * Sends an SMS code from the demo screen, reads that code from the backend's codes map, signs in
 * with it, and checks that the toast shows the token stored for that account.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Account;

/** J02: the demo screen runs the same send-code and sign-in calls and shows the token it got. */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void sendsACodeAndSignsIn() {
        ExampleActivity example = AppRule.launch(ExampleActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExampleActivity.class));
        ((EditText) example.findViewById(R.id.et_tel)).setText("13800000011");
        example.findViewById(R.id.btn_get_code).performClick();
        AppRule.waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The backend keeps the last code sent per phone number under codes, so the test types
        // exactly what the server expects.
        String sent = app.backend.data.getAsJsonObject("codes").get("13800000011").getAsString();
        ((EditText) example.findViewById(R.id.et_code)).setText(sent);
        example.findViewById(R.id.btn_next).performClick();
        AppRule.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("登录成功："));
        String token = Account.byPhone(app.backend, "13800000011").get("token").getAsString();
        // The token comes from the stored account, so the toast must show the server's token and
        // not any local value.
        assertEquals("登录成功：" + token, ShadowToast.getTextOfLatestToast());
    }
}
