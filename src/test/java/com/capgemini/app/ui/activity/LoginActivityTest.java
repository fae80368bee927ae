/*
 * Robolectric tests of signing in against the fake backend held by AppRule. The first test drives
 * the login screen through the code button's enabling, a wrong code and the right one, then checks
 * the saved token, phone number, the home screen and the cached cars. The second takes the guest
 * path through the confirmation dialog. The third calls the login service directly to check how a
 * numeric userId from the server reaches the parsed reply.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.capgemini.app.api.RetrofitManager;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Account;

/** J02: sign in with phone number and SMS code; skip as a guest. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Starts LoginActivity with an explicit intent and hands back the running activity.
     */
    private static LoginActivity open() {
        return AppRule.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void smsCodeSignsInAndOpensHomeWithTheCars() {
        // The account exists in the backend with one car before the screen opens, so the home
        // screen has a car to cache after login.
        Account.signIn(app.backend, "13800000002");
        JsonObject user = Account.byPhone(app.backend, "13800000002");
        Account.addCar(user, "SAJAA1234567890AB", "沪A12345", "F-PACE");
        LoginActivity login = open();
        EditText tel = login.findViewById(R.id.et_tel);
        EditText code = login.findViewById(R.id.et_code);
        Button getCode = login.findViewById(R.id.btn_get_code);
        Button next = login.findViewById(R.id.btn_next);

        // Seven digits are too few, so the code button must turn disabled; the eleven-digit number
        // below enables it again.
        tel.setText("1380000");
        AppRule.waitFor(() -> !getCode.isEnabled());
        tel.setText("13800000002");
        AppRule.waitFor(getCode::isEnabled);
        getCode.performClick();
        AppRule.waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The button's text becomes a countdown ending in "s)" once the code has been sent.
        AppRule.waitFor(() -> getCode.getText().toString().endsWith("s)"));
        // The code the backend issued for this number, read from its "codes" map.
        String sent = app.backend.data.getAsJsonObject("codes").get("13800000002").getAsString();

        // A code that surely differs from the sent one: a leading "9" becomes "1", any other
        // leading digit becomes "9" (e.g. "5123" gives "9123").
        code.setText(sent.startsWith("9") ? "1" + sent.substring(1) : "9" + sent.substring(1));
        ((CheckBox) login.findViewById(R.id.cb_home)).setChecked(true);
        AppRule.waitFor(next::isEnabled);
        next.performClick();
        AppRule.waitFor(() -> "登录失败：验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // With the right code the screen finishes and the backend's token and the number are
        // stored.
        code.setText(sent);
        next.performClick();
        AppRule.waitFor(login::isFinishing);
        assertEquals(user.get("token").getAsString(), AppUtils.getToken());
        assertEquals("13800000002", AppUtils.getMobileNo());
        assertTrue(AppRule.followNext(login) instanceof HomePageActivity);
        // The car list arrives after the home screen opens, so the cache is polled rather than
        // read at once.
        AppRule.waitFor(() -> JLRApplication.getInstance().getCars() != null);
        assertEquals("沪A12345", JLRApplication.getInstance().getCars().getData().get(0).getCarNo());
    }

    @Test
    public void skipOpensHomeAsAGuest() {
        // The skip button first asks for confirmation in a dialog; submitting it finishes login
        // and opens home with no user object.
        LoginActivity login = open();
        login.findViewById(R.id.btn_skip).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否以游客身份登录", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        ask.findViewById(R.id.submit).performClick();
        assertTrue(login.isFinishing());
        assertTrue(AppRule.followNext(login) instanceof HomePageActivity);
        assertNull(JLRApplication.getInstance().getUser_2());
    }

    @Test
    public void aNumericUserIdComesBackAsTheServerWroteIt() {
        Account.signIn(app.backend, "13800000004");
        // The userId is stored as a JSON number, yet the reply parses it to the string "20004".
        Account.byPhone(app.backend, "13800000004").addProperty("userId", 20004);
        // A fixed code so the direct call below can send it as the password.
        app.backend.data.getAsJsonObject("codes").addProperty("13800000004", "1234");
        Map<String, String> body = new HashMap<>();
        body.put("username", "13800000004");
        body.put("password", "1234");
        // the reply passes through ReqestParamsInterceptor, which adds the request to it
        assertEquals("20004", RetrofitManager.getService().loginByMobileCode(body).blockingFirst().getObj().getAuthInfo().getUserId());
    }
}
