/*
 * Walks through the product centre: three models sit in a pager, and the second opens its detail
 * page, whose URL, share link, test-drive link and dealer search are checked. The detail's
 * JavaScript bridge is called directly through an inner-class instance, in place of calls from the
 * web page. The @After step clears state that would otherwise carry into the next test.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.ClickUtil;
import com.capgemini.app.util.ActivityCollector;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J15: the product centre's models → a model's details: its page, share, test drive, dealer search. */
@RunWith(RobolectricTestRunner.class)
public class ProductCenterActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void closeScreens() {
        // ButterKnife's click debouncer, ClickUtil's last tap and the app's list of open screens outlive a test
        shadowOf(Looper.getMainLooper()).idle();
        ClickUtil.isFastDoubleClick(0, 0);
        ActivityCollector.removeAllActivity();
    }

    @Test
    public void pickAModelThenShareBookATestDriveAndFindADealer() {
        JsonObject user = app.signIn("13800000151");
        Context context = RuntimeEnvironment.getApplication();
        ProductCenterActivity center = AppRule.launch(ProductCenterActivity.class, new Intent(context, ProductCenterActivity.class));
        ViewPager pager = center.findViewById(R.id.vp);
        // The pager fills only after the model list arrives; the fixture holds three models.
        AppRule.waitFor(() -> pager.getAdapter().getCount() == 3);
        TextView model = center.findViewById(R.id.lay_title).findViewById(R.id.tv_title);
        assertEquals("F-PACE", model.getText().toString());
        // The title follows the current page: F-PACE on page 0, XEL on page 1.
        pager.setCurrentItem(1);
        assertEquals("XEL", model.getText().toString());
        // Clicking the second pager child opens the details of model P02, as the URL below shows.
        pager.getChildAt(1).performClick();

        CarDetailsActivity details = (CarDetailsActivity) AppRule.followNext(center);
        WebView page = details.findViewById(R.id.webview);
        AppRule.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // Shared by the detail and share URLs; the detail URL adds the token and the id, while the
        // share URL replaces the token with isShare and env.
        String userParams = "?appType=APP01&userId=" + user.get("userId").getAsString();
        assertEquals("http://app.example/#/product-center/detail" + userParams + "&token=" + user.get("token").getAsString() + "&id=P02",
                shadowOf(page).getLastLoadedUrl());
        assertEquals("XEL", details.findViewById(R.id.lay_title).<TextView>findViewById(R.id.tv_title).getText().toString());

        details.findViewById(R.id.iv_right).performClick();
        // Share item 2 copies the link to the clipboard rather than starting another activity.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://app.example/#/product-center/detail" + userParams + "&isShare=1&env=1&id=P02", clipboard.getText().toString());

        // JsInteration is an inner class, so it is built on details and acts on that screen.
        CarDetailsActivity.JsInteration bridge = details.new JsInteration();
        bridge.gotoTestDriver();
        Intent testDrive = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewShowActivity.class.getName(), testDrive.getComponent().getClassName());
        // The test-drive URL carries the signed-in user's phone number.
        assertTrue(testDrive.getStringExtra("url").startsWith("http://app.example/#/marketing/test-driver?testDriverPhoneNo=13800000151&"));

        // GPS is switched on and both location permissions are granted, so the location
        // preconditions hold when startDealer runs.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        bridge.startDealer("1");
        // The dealer search opens the same map screen that MapActivityTest drives.
        assertEquals(MapActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
