/*
 * Checks how two server refusals reach the user through the WeChat bind screen opened from the
 * profile. In the first test, a second sign-in of the same account makes the app's token stale, so
 * the bind ends with the app signed out and on LoginActivity, showing the server's notice. In the
 * second test, an identity already bound to one account is refused for another: a toast appears
 * and the screen stays open. The identity comes from the system property "stub.wechat.identity",
 * which is cleared after every test so it cannot carry into the next one.
 */
package com.capgemini.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.capgemini.app.ui.activity.BindWXActivity;
import com.capgemini.app.ui.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Account;

/** The server's refusals as CommonModelImpl hands them on: 401 with code 402 signs out, 400 of signUpWxUser. */
@RunWith(RobolectricTestRunner.class)
public class CommonModelImplTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void noWeChat() {
        System.clearProperty("stub.wechat.identity");
    }

    /** BindWXActivity as EditMyInfoActivity opens it (flag "1"), the terms ticked and 绑定微信 clicked. */
    private static BindWXActivity bindFromMyInfo() {
        // Flag "1" opens the bind screen the way the profile screen does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindWXActivity.class);
        intent.putExtra("flag", "1");
        BindWXActivity bind = AppRule.launch(BindWXActivity.class, intent);
        // The terms box has to be ticked before the bind button does anything.
        bind.findViewById(R.id.cb_home).performClick();
        // ButterKnife takes one click per turn of the main looper
        AppRule.waitFor(() -> true);
        bind.findViewById(R.id.btn_bind).performClick();
        return bind;
    }

    @Test
    public void staleTokenSignsOutWithTheServersMessage() {
        app.signIn("13800000006");
        // the same account signs in on another phone: the token this app holds is no longer valid
        Account.signIn(app.backend, "13800000006");
        // A comma-separated identity that the bind flow reads; the second part is what ends up as
        // unionId, as the next test checks.
        System.setProperty("stub.wechat.identity", "openid-6,union-6,小赵");
        BindWXActivity bind = bindFromMyInfo();
        AppRule.waitFor(bind::isFinishing);
        // After the forced sign-out the app no longer counts as logged in.
        assertFalse(AppUtils.isNewLogin());
        Activity login = AppRule.followNext(bind);
        assertTrue(login instanceof LoginActivity);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) notice.findViewById(R.id.content)).getText().toString());
        // The refused request leaves the account on the server without a "wechat" entry.
        assertFalse(Account.byPhone(app.backend, "13800000006").has("wechat"));
    }

    @Test
    public void weChatLinkedToAnotherAccountIsRefused() {
        JsonObject other = app.signIn("13800000007");
        System.setProperty("stub.wechat.identity", "openid-7,union-7,小钱");
        // The first account binds successfully, which sets up the conflict for the second one.
        AppRule.waitFor(bindFromMyInfo()::isFinishing);
        assertEquals("union-7", other.getAsJsonObject("wechat").get("unionId").getAsString());

        // The property is still set, so the second account offers the same identity and is
        // refused.
        JsonObject me = app.signIn("13800000008");
        BindWXActivity bind = bindFromMyInfo();
        AppRule.waitFor(() -> "微信已被绑定，换个试试？".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        assertFalse(me.has("wechat"));
        // The in-memory user stays unbound as well, not just the server record.
        assertNull(JLRApplication.getInstance().getUser_2().getWechatInfo());
    }
}
