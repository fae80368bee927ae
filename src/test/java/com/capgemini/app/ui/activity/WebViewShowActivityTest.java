/*
 * Signs in a user with a car, opens each web screen and checks that the loaded address carries
 * appType, userId and token as query parameters. It then drives the page bridge registered as
 * "Android_webview" and checks the screens, dialogs and scripts it produces. The single test runs
 * in order: the userId and token taken from signInWithCar feed every later address check. The
 * bridge calls share one WebViewShowActivity until backHome finishes it. The agreement screen
 * comes last, and its privacy link reads the text stored under "contentPrivacy" before launch.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** J41: the web screens build the page URL with the user's parameters and answer the page's bridge calls. */
@RunWith(RobolectricTestRunner.class)
public class WebViewShowActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void webPagesGetTheUserAndTheBridgeOpensScreens() {
        JsonObject user = app.signInWithCar("13800000041", "SAATX56B5FES90951", "沪A00041");
        String userId = user.get("userId").getAsString();
        String token = user.get("token").getAsString();
        String page = "http://app.brand.example/#/customer-service";
        WebViewShowActivity web = AppRule.launch(WebViewShowActivity.class, new Intent().putExtra("url", page));
        ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.webview));
        // The page address ends in a hash route, and the parameters are appended after it in a
        // fixed order, such as "#/customer-service?appType=APP01&userId=<id>&token=<token>";
        // assertEquals compares the whole string, so any change in order fails.
        assertEquals(page + "?appType=APP01&userId=" + userId + "&token=" + token, shadow.getLastLoadedUrl());

        WebViewShowActivity.JsInteration bridge = (WebViewShowActivity.JsInteration) shadow.getJavascriptInterface("Android_webview");
        bridge.getUserInfo();
        // Idling the main looper runs any work the bridge posted, so the evaluated script is
        // recorded before it is read back.
        ShadowLooper.idleMainLooper();
        String js = shadow.getLastEvaluatedJavascript();
        // The script itself is the failure message; the check expects a loginInfo call whose JSON
        // holds the userId and the plate given at sign-in.
        assertTrue(js, js.startsWith("javascript:loginInfo('") && js.contains("\"userId\":\"" + userId + "\"") && js.contains("沪A00041"));

        bridge.startDealerDetalis("SH001");
        // getNextStartedActivity removes each intent as it reads it, so the dealer screen must be
        // read before the coupon screen started by the next call.
        Intent dealer = shadowOf(web).getNextStartedActivity();
        assertEquals(DealerDetalisActivity.class.getName(), dealer.getComponent().getClassName());
        assertEquals("SH001", dealer.getStringExtra("dealerCode"));
        bridge.goToCoupon();
        assertEquals(MyCouponActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        bridge.alertAction("预约已提交");
        // The alert dialog's content view shows the message with a leading newline.
        assertEquals("\n预约已提交", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        // a page asking for the location gets an answer only from the user
        Boolean[] located = {null};
        // The callback records the allow flag; null in the array means the prompt has not been
        // answered yet.
        shadow.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://app.brand.example", (origin, allow, retain) -> located[0] = allow);
        assertNull(located[0]);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        // Tapping cancel in the prompt dialog answers the page with false.
        assertEquals(false, located[0]);
        bridge.backHome();
        // backHome finishes the screen, so the bridge is not used after this.
        assertTrue(web.isFinishing());

        // the marketing page and the accessory shop get the same parameters
        NewWebViewActivity lre = AppRule.launch(NewWebViewActivity.class, new Intent()
                .putExtra("url", "http://app.example/#/marketing/test-driver").putExtra("title", "预约试驾").putExtra("isLre", true));
        // With isLre set, this screen appends the same three parameters after its hash route and
        // shows the title extra in its title view.
        assertEquals("http://app.example/#/marketing/test-driver?appType=APP01&userId=" + userId + "&token=" + token,
                shadowOf((WebView) lre.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("预约试驾", ((TextView) lre.findViewById(R.id.title)).getText().toString());
        OriginalAccessActivity shop = AppRule.launch(OriginalAccessActivity.class, new Intent().putExtra("url", "http://shop.app.example/#/home"));
        // This screen uses the web_view id, and only the start of its address is checked, up to
        // the userId.
        assertTrue(shadowOf((WebView) shop.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith("http://shop.app.example/#/home?appType=APP01&userId=" + userId));

        // the agreement screen shows the text it is given; its privacy link opens the stored privacy text
        SPUtils.put(RuntimeEnvironment.getApplication(), "contentPrivacy", "<p>隐私政策正文</p>");
        // The privacy text is stored before launch, so the screen can pass it on when the link is
        // followed.
        AgreementShowActivity terms = AppRule.launch(AgreementShowActivity.class, new Intent()
                .putExtra("title", "用户协议").putExtra("content", "<p>协议正文</p>"));
        ShadowWebView termsView = shadowOf((WebView) terms.findViewById(R.id.webview));
        // The given HTML reaches the view unchanged through loadDataWithBaseURL.
        assertEquals("<p>协议正文</p>", termsView.getLastLoadDataWithBaseURL().data);
        // Calling the client directly with an address that ends in the terms_privacy route stands
        // in for a tap on the link inside the page.
        termsView.getWebViewClient().shouldOverrideUrlLoading((WebView) terms.findViewById(R.id.webview), "http://app.example/#/terms_privacy");
        Intent privacy = shadowOf(terms).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals("<p>隐私政策正文</p>", privacy.getStringExtra("content"));
    }
}
