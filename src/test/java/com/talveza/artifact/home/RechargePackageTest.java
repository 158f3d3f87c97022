/*
 * Drives the recharge package screen against the test server and checks what it shows and the
 * order it places. setUp starts the server, logs in and keeps the token, so tests can add a card
 * or read orders straight from the server. open() builds the screen with package extras and waits
 * until it has loaded: cards or the no-card notice, six plan lines and a coupon. order() taps
 * submit and confirms an alert if one is the latest dialog. It then follows the started checkstand
 * screen and returns the server's newest order so each test can check its fields.
 */
package com.talveza.artifact.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talveza.artifact.R;
import com.talveza.artifact.TestServer;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.home.view.RechargeCheckStandActivity;
import com.talveza.artifact.home.view.RechargePackageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargePackageTest {

    /**
     * Screen under test; set by open() and read by text(), meal() and bg().
     */
    private RechargePackageActivity a;
    private String token;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("abc12345");
        // Kept for the direct server posts in tests and for the order list read in order().
        token = BaseApplication.getInstance().getToken();
    }

    @Test
    public void ordersChosenPackageWithCouponAndShowsOrderNo() throws Exception {
        // The card is added before the screen opens so its card list loads it; the number is shown
        // in groups of four.
        TestServer.post("addOilCard", "token", token, "name", "张三", "cardNo", "1000113100012345", "oilType", "1");
        open();
        assertEquals("1000 1131 0001 2345", text(R.id.no_tv));
        assertEquals("6个月套餐", text(R.id.set_meal_name_tv));
        // The second package item carries the selected background and the first the plain one,
        // which shows which package the extras picked.
        assertEquals(R.drawable.bg_f0f3ff_r_10_s_5477ff, bg(1));
        assertEquals(R.drawable.bg_f6f7fb_r_10, bg(0));
        assertEquals("新人套餐券 -10元", text(R.id.coupon_tv));
        assertTrue(text(R.id.plan_time_tv).endsWith("300元"));
        // Worked example: 6 × 300 = 1800, at 9.2 that is 1656, and 1656 less the 10 coupon gives
        // 1646.
        JsonObject order = order();
        assertEquals("1646", order.get("payMoney").getAsString()); // 6 x 300 at 9.2, less the coupon
        assertEquals("1000113100012345", order.get("oliCardNo").getAsString());
        TestServer.until(() -> text(R.id.coupon_tv).equals("新人套餐券 -30元")); // the spent one is gone
    }

    @Test
    public void otherPackageAsksAgainAndNoCardOrdersAfterConfirm() throws Exception {
        open();
        // No card was added here, so the notice shows and the order later carries an empty card
        // number.
        assertTrue(a.findViewById(R.id.no_card_tv).isShown());
        meal(3).performClick();
        // Tapping the fourth package reloads the plan (one line per month, so 24) and the coupon;
        // both are polled before checking.
        TestServer.until(() -> text(R.id.plan_time_tv).split("\n").length == 24 && text(R.id.coupon_tv).contains("-"));
        assertEquals("共24个月", text(R.id.months_tv));
        assertEquals("8.5折", text(R.id.discount_tv));
        JsonObject order = order();
        assertEquals("24个月套餐", order.get("goodsName").getAsString());
        // Worked example: 24 × 300 = 7200, at 8.5 that is 6120, and 6120 less the 10 coupon gives
        // 6110.
        assertEquals("6110", order.get("payMoney").getAsString());
        assertEquals("", order.get("oliCardNo").getAsString());
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargePackageActivity.class).putExtra("itemId", "p6")
                .putExtra("adviceMoney", 300f).putExtra("isHandpick", false).putExtra("discount", "9.2");
        a = Robolectric.buildActivity(RechargePackageActivity.class, intent).setup().get();
        RecyclerView cards = a.findViewById(R.id.oil_card_rv);
        // Either a card row or the no-card notice counts as loaded, so the same wait serves tests
        // with and without a card; six plan lines match the six-month package.
        TestServer.until(() -> (cards.getChildCount() > 0 || a.findViewById(R.id.no_card_tv).isShown())
                && text(R.id.plan_time_tv).split("\n").length == 6 && text(R.id.coupon_tv).contains("-"));
    }

    /** Places the order (confirming if asked); the checkstand shows the number of the server's new order. */
    private JsonObject order() throws Exception {
        a.findViewById(R.id.sure_btn).performClick();
        // Only an AlertDialog is confirmed; if the latest dialog is something else, the flow goes
        // on without a tap.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        TestServer.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        HomeTest.opened(next, RechargeCheckStandActivity.class);
        RechargeCheckStandActivity stand = Robolectric.buildActivity(RechargeCheckStandActivity.class, next).setup().get();
        // The newest order is first in the server's list; its number must match the one the
        // checkstand shows.
        JsonObject order = TestServer.post("getOrderList", "token", token).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(order.get("orderNo").getAsString(), ((TextView) stand.findViewById(R.id.order_no_tv)).getText().toString());
        return order;
    }

    private int bg(int i) {
        // getCreatedFromResId gives the drawable resource the background was inflated from, so it
        // can be compared with R.drawable ids.
        return shadowOf(meal(i).findViewById(R.id.item_oil_set_meal_two).getBackground()).getCreatedFromResId();
    }

    private View meal(int i) {
        // getChildAt counts laid-out children only, so i is a position among the items on screen.
        return ((RecyclerView) a.findViewById(R.id.set_meal_rv)).getChildAt(i);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
