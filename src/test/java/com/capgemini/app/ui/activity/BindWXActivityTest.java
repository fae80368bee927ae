/*
 * Drives BindWXActivity under Robolectric against the backend held by AppRule, covering both ways
 * the login screen opens it. The WeChat identity the screen receives comes from the system
 * property "stub.wechat.identity", a comma-separated line: its second field is the one later
 * stored as wechat.unionId, and its sixth is the one stored as region. The first test links WeChat
 * to an account that is already signed in. The second starts with no phone at all, follows the app
 * from home into BindTelActivity, and binds a phone by SMS code.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Account;

/** J03: link WeChat after signing in; a WeChat account without a phone is sent to bind one (BindTelActivity). */
@RunWith(RobolectricTestRunner.class)
public class BindWXActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * System properties are shared by the whole JVM, so the identity is cleared after every test;
     * otherwise one test's identity would still be set when the next test runs.
     */
    @After
    public void noWeChat() {
        System.clearProperty("stub.wechat.identity");
    }

    /** BindWXActivity as LoginActivity opens it after a sign-in (showHint "1") or a skip (showHint "2"). */
    static BindWXActivity openFromLogin(String showHint) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindWXActivity.class);
        // The key is put with a null value, so getStringExtra("activity") on the screen's intent
        // returns null.
        intent.putExtra("activity", (String) null);
        intent.putExtra("showHint", showHint);
        return AppRule.launch(BindWXActivity.class, intent);
    }

    @Test
    public void linkWeChatAfterSignInOpensHome() {
        JsonObject user = app.signIn("13800000004");
        // The avatar field points at the test backend's own URL, so any image load is answered
        // locally; the sixth field, 上海, is the value that must come back as region.
        System.setProperty("stub.wechat.identity", "openid-4,union-4,小王," + app.backend.url() + "wx/4.png,1,上海");
        BindWXActivity bind = openFromLogin("1");
        bind.findViewById(R.id.btn_bind).performClick();
        // Finishing the screen is the sign that the bind request has returned, so the backend
        // record is only read after this.
        AppRule.waitFor(bind::isFinishing);
        // The assertions read the wechat object written into the signed-in user's record that
        // signIn returned.
        assertEquals("union-4", user.getAsJsonObject("wechat").get("unionId").getAsString());
        assertEquals("上海", user.getAsJsonObject("wechat").get("region").getAsString());
        assertNotNull(JLRApplication.getInstance().getUser_2().getWechatInfo());
        assertEquals("13800000004", AppUtils.getMobileNo());
        // With showHint "1", a successful bind leads straight to HomePageActivity.
        assertTrue(AppRule.followNext(bind) instanceof HomePageActivity);
    }

    @Test
    public void weChatSignInWithoutPhoneBindsOneByCode() {
        // Only three fields are given and there is no sign-in, so this WeChat account has no
        // avatar, no region and no phone.
        System.setProperty("stub.wechat.identity", "openid-5,union-5,小李");
        BindWXActivity bind = openFromLogin("2");
        // cb_home has to be checked before btn_bind will go through; the idle turn below lets the
        // second click pass the click guard.
        bind.findViewById(R.id.cb_home).performClick();
        // ButterKnife takes one click per turn of the main looper
        AppRule.waitFor(() -> true);
        bind.findViewById(R.id.btn_bind).performClick();
        AppRule.waitFor(bind::isFinishing);
        assertEquals("小李", AppUtils.getNikeName());
        // The stored mobile number is empty rather than missing, and that empty value is what
        // makes home open BindTelActivity next.
        assertEquals("", AppUtils.getMobileNo());

        Activity home = AppRule.followNext(bind);
        // Home starts BindTelActivity at once, so the first activity it started is cast directly.
        BindTelActivity bindTel = (BindTelActivity) AppRule.followNext(home);
        ((EditText) bindTel.findViewById(R.id.et_tel)).setText("13800000005");
        bindTel.findViewById(R.id.btn_get_code).performClick();
        // The code exists in backend.data.codes only after the send succeeds, so the test waits
        // for the success toast before reading it.
        AppRule.waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The backend keeps the sent code under the phone number it was sent to.
        String sent = app.backend.data.getAsJsonObject("codes").get("13800000005").getAsString();
        ((EditText) bindTel.findViewById(R.id.et_code)).setText(sent);
        // An idle turn lets the click guard re-arm after the earlier btn_get_code click, so
        // btn_next is not swallowed.
        AppRule.waitFor(() -> true);
        bindTel.findViewById(R.id.btn_next).performClick();
        AppRule.waitFor(bindTel::isFinishing);
        assertEquals("13800000005", AppUtils.getMobileNo());
        // Looking the account up by the new phone confirms that the WeChat unionId was attached to
        // that account.
        JsonObject user = Account.byPhone(app.backend, "13800000005");
        assertEquals("union-5", user.getAsJsonObject("wechat").get("unionId").getAsString());
        assertEquals(HomePageActivity.class.getName(), shadowOf(bindTel).getNextStartedActivity().getComponent().getClassName());
    }
}
