/*
 * Opens dealer coupons through CouponDetailsActivity along two paths. A free coupon is claimed
 * from the dealer card: the backend's remaining quantity changes, the coupon appears in My
 * coupons, and a second claim is refused. A paid coupon goes through BuyCouponActivity into the
 * payment flow. The returned result intent then opens AliPayEntryActivity, which reports the order
 * as unpaid and leaves the backend's payment and claim unpaid.
 */
package com.capgemini.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** J31: a dealer's coupon — claimed free it is in My coupons; bought, the payment app returns unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailsActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /** As the dealer's page and the dealer's coupon list open it. */
    static Intent coupon(String couponId) {
        // The dealer code and name are always SH001 and its centre; only the coupon id varies.
        return new Intent().putExtra("couponId", couponId).putExtra("dealerCode", "SH001").putExtra("name", "上海浦东捷豹路虎中心");
    }

    /**
     * Reads the text of a TextView by id; it throws if the id is not a TextView on that screen.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void claimedCouponIsInMyCoupons() {
        app.signInWithCar("13800000031", "SAWQB7TL7DA744009", "沪A30031");
        // the dealer's card lists its coupons (as the map opens it); the first opens its page
        DealerDetalisActivity card = AppRule.launch(DealerDetalisActivity.class, new Intent().putExtra("dealerCode", "SH001"));
        RecyclerView offered = card.findViewById(R.id.recycler_view);
        // Both checks are needed: the adapter can report 2 items before any child view is
        // attached.
        AppRule.waitFor(() -> offered.getChildCount() > 0 && offered.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, card.findViewById(R.id.tv_coupon_empty).getVisibility());
        // The expected text includes a trailing space and is compared exactly.
        assertEquals("有效期：领取（购买）后90 天内有效 ", ((TextView) offered.getChildAt(0).findViewById(R.id.tv_card_data)).getText().toString());
        offered.getChildAt(0).performClick();
        CouponDetailsActivity details = (CouponDetailsActivity) AppRule.followNext(card);
        // The bottom button shows 领取 only after the coupon details have loaded.
        AppRule.waitFor(() -> "领取".equals(text(details, R.id.tv_bottom_but)));
        assertEquals("保养工时八折券", text(details, R.id.tv_title_name));
        assertEquals("领取（购买）后90 天内有效 ", text(details, R.id.tv_time));

        details.findViewById(R.id.tv_bottom_but).performClick();
        AppRule.waitFor(() -> details.findViewById(R.id.rl_dialog).getVisibility() == View.VISIBLE);
        assertEquals("领取成功！", text(details, R.id.tv_dialog));
        // After the claim, the first dmsCoupons entry's remainingQty reads 99.
        assertEquals(99, app.backend.data.getAsJsonArray("dmsCoupons").get(0).getAsJsonObject().get("remainingQty").getAsInt());
        details.findViewById(R.id.tv_dialog_right).performClick();
        MyCouponActivity coupons = (MyCouponActivity) AppRule.followNext(details);
        // rl_coupon selects the coupon list; page 0 of csFragment is read with
        // MyCouponActivityTest's helpers, and it must hold exactly the claimed coupon.
        coupons.findViewById(R.id.rl_coupon).performClick();
        AppRule.waitFor(() -> MyCouponActivityTest.count(MyCouponActivityTest.page(coupons.csFragment, 0)) == 1);
        RecyclerView unused = MyCouponActivityTest.page(coupons.csFragment, 0);
        // The list is laid out by hand so that findViewByPosition(0) has a view to return.
        unused.measure(0, 0);
        unused.layout(0, 0, 1080, 1920);
        View row = unused.getLayoutManager().findViewByPosition(0);
        assertEquals("保养工时八折券", ((TextView) row.findViewById(R.id.tv_card_name)).getText().toString());

        // a second claim of a one-per-user coupon is refused in the page's dialog
        CouponDetailsActivity again = AppRule.launch(CouponDetailsActivity.class, coupon("501"));
        AppRule.waitFor(() -> "领取".equals(text(again, R.id.tv_bottom_but)));
        again.findViewById(R.id.tv_bottom_but).performClick();
        AppRule.waitFor(() -> again.findViewById(R.id.rl_dialog).getVisibility() == View.VISIBLE);
        assertEquals("您已领取过该优惠券", text(again, R.id.tv_dialog));
    }

    @Test
    public void boughtCouponStaysUnpaidWhenThePaymentAppReturnsUnpaid() {
        JsonObject user = app.signInWithCar("13800000032", "SAGSZ5IO8PL840691", "沪A30032");
        CouponDetailsActivity details = AppRule.launch(CouponDetailsActivity.class, coupon("502"));
        // This coupon shows 去抢券 on tv_but rather than a claim button; tv_price reads ¥99.0.
        AppRule.waitFor(() -> "去抢券".equals(text(details, R.id.tv_but)));
        assertEquals("¥99.0", text(details, R.id.tv_price));
        details.findViewById(R.id.tv_but).performClick();
        AppRule.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        BuyCouponActivity buy = (BuyCouponActivity) AppRule.followNext(details);
        assertEquals("精致洗车套餐", text(buy, R.id.tv_coupon_name));
        // tv_pay becomes enabled only after the buy page has loaded, so an earlier click would do
        // nothing.
        AppRule.waitFor(() -> buy.findViewById(R.id.tv_pay).isEnabled());

        buy.findViewById(R.id.tv_pay).performClick();
        AppRule.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        // The intent started by the buy page carries the payment result action, and it is passed
        // on as it is to AliPayEntryActivity.
        Intent fromPayApp = shadowOf(buy).getNextStartedActivity();
        assertEquals("com.icbc.paysdk.ALIPAY_RESULT", fromPayApp.getAction());
        AliPayEntryActivity entry = Robolectric.buildActivity(AliPayEntryActivity.class, fromPayApp).setup().get();
        // The entry activity finishes right after handling the intent; the outcome shows only as
        // the toast.
        assertEquals(true, entry.isFinishing());
        AppRule.waitFor(() -> ShadowToast.showedToast("订单尚未支付"));
        // The trade is recorded against this user, with statusCode 1, and the matching claim keeps
        // status "0".
        JsonObject trade = app.backend.data.getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(user.get("userId").getAsString(), trade.get("userId").getAsString());
        assertEquals(1, trade.get("statusCode").getAsInt());
        assertEquals("0", app.backend.data.getAsJsonArray("dmsClaims").get(0).getAsJsonObject().get("status").getAsString());
    }
}
