/*
 * Tests the pay centre with one bill for dealer SH001. Paying it through the pay-type screen,
 * while the payment app returns cancelled, leaves it payable; its detail and history pages also
 * show it. payCentre signs in, issues the bill into the field and opens the pay centre. row waits
 * for the single bill row and lays out the list so it can be found by position. The payment app's
 * reply is simulated by starting its entry activity with the intent the pay-type screen launched.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.AppRule;
import com.bellatra.lrapp.R;
import com.galnovex.pay.alipay.AliPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Coupons;

/** J35: a dealer's bill paid from the pay centre; the payment app returns unpaid, and the bill stays payable. */
@RunWith(RobolectricTestRunner.class)
public class MyPayActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Set by payCentre, which every test calls first; statusCode and tradeId are read from it
     * later.
     */
    private JsonObject bill;

    static View row(MyPayActivity pay) {
        RecyclerView list = pay.findViewById(R.id.recycler_view);
        // Each call waits for exactly one bill row, so it serves both the first pay centre and a
        // newly launched one.
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(0);
    }

    private MyPayActivity payCentre() {
        JsonObject user = app.signInWithCar("13800000037", "SARDK7BN0ZH961848", "沪A30037");
        // The amount "1280.00" comes back on the pay-type screen as ¥1280.00.
        bill = Coupons.issueStatement(app.backend, user, user.getAsJsonArray("cars").get(0).getAsJsonObject(), "SH001", "1280.00");
        // as the personal centre opens it
        return AppRule.launch(MyPayActivity.class, new Intent().putExtra("hasNew", "1"));
    }

    @Test
    public void billStaysUnpaidWhenThePaymentAppReturnsUnpaid() {
        MyPayActivity pay = payCentre();
        View row = row(pay);
        assertEquals("维修保养结算单", ((TextView) row.findViewById(R.id.tv_in_time)).getText().toString());
        assertEquals("待支付", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // the dealer takes Alipay and WeChat only: those are the ways offered
        app.backend.data.getAsJsonObject("dealerPayWays").getAsJsonArray("SH001").remove(2);
        row.findViewById(R.id.iv_pay_pay).performClick();
        MyPayTypeSelectActivity select = (MyPayTypeSelectActivity) AppRule.followNext(pay);
        assertEquals("¥1280.00", ((TextView) select.findViewById(R.id.tv_amount)).getText().toString());
        // The third way's button is hidden once the dealer's ways arrive.
        AppRule.waitFor(() -> select.findViewById(R.id.rb_icbc).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, select.findViewById(R.id.rb_ali).getVisibility());

        ((RadioGroup) select.findViewById(R.id.rg_pay)).check(R.id.rb_ali);
        select.findViewById(R.id.tv_pay).performClick();
        // The pay request is asynchronous; the activity it starts is the hop to the payment app.
        AppRule.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent fromPayApp = shadowOf(select).getNextStartedActivity();
        // Stands in for the payment app handing back that intent; a cancelled reply gives the
        // toast awaited next.
        Robolectric.buildActivity(AliPayEntryActivity.class, fromPayApp).setup();
        AppRule.waitFor(() -> ShadowToast.showedToast("支付取消"));
        // A cancelled payment keeps the pay-type screen open so the user can choose again.
        assertFalse(select.isFinishing());
        // The bill's status code is still 1, and a freshly launched pay centre still lists it as
        // 待支付.
        assertEquals(1, bill.get("statusCode").getAsInt());
        assertEquals("待支付", ((TextView) row(AppRule.launch(MyPayActivity.class, new Intent())).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void billDetailAndServiceHistoryShowTheBill() {
        MyPayActivity pay = payCentre();
        row(pay).findViewById(R.id.iv_pay_details).performClick();
        MyPayDetailActivity detail = (MyPayDetailActivity) AppRule.followNext(pay);
        WebView page = detail.findViewById(R.id.webview);
        AppRule.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The detail page is the statement URL for the bill's tradeId.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("statement/" + bill.get("tradeId").getAsString()));

        // hasNew "0" here, against "1" in payCentre; the one issued bill also appears in the
        // history.
        MyPayHistoryActivity history = AppRule.launch(MyPayHistoryActivity.class, new Intent().putExtra("hasNew", "0"));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
