/*
 * Robolectric tests of the second tab of MainActivity, which holds a grid of four recharge goods,
 * a card carousel, a confirm button, an overflow menu and links to add or receive a card. tab()
 * builds a fresh MainActivity and stores it in main, which text, opened, confirm and menu all
 * read, so each test calls tab() before them. The tests either log in and seed cards through
 * TestServer posts or stay logged out. A placed order is checked by matching the orderNo of the
 * started RechargeCheckStandActivity against the first row of getOrderList.
 */
package com.talveza.artifact.recharge;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talveza.artifact.*;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.home.view.RechargeCheckStandActivity;
import com.talveza.artifact.login.view.*;
import com.talveza.artifact.mall.view.OilCardForActivity;
import com.talveza.artifact.mine.view.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeTabTest {
    private Activity main;

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Taps the second indicator child, then waits until the grid exists and shows 4 goods.
     * Clearing the started activities leaves later opened calls to see only what the test itself
     * causes.
     */
    private GridView tab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(1).performClick();
        TestServer.until(() -> main.findViewById(R.id.gv) != null && ((GridView) main.findViewById(R.id.gv)).getCount() == 4);
        shadowOf(main).clearNextStartedActivities();
        return main.findViewById(R.id.gv);
    }

    /**
     * Concatenates texts with no separator; a null root searches the whole window of main.
     */
    private String text(View root, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(((TextView) (root == null ? main.getWindow().getDecorView() : root).findViewById(id)).getText());
        }
        return s.toString();
    }

    /**
     * A click id of 0 means no click, only the wait for a started activity.
     */
    private Intent opened(int click, Class<?> type) {
        if (click != 0) {
            main.findViewById(click).performClick();
        }
        TestServer.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Asserts the message of the newest dialog, then taps its positive button.
     */
    private void confirm(String msg) {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(msg, text(d, android.R.id.message));
        d.findViewById(android.R.id.button1).performClick();
    }

    /**
     * The popup opened by "more" gets its own window root; the last root name is taken as the
     * newest. Its first children are followed down to the ListView, and the item is clicked with a
     * view built fresh from the adapter.
     */
    private void menu(int i) {
        main.findViewById(R.id.more).performClick();
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        View v = WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
        while (!(v instanceof ListView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        ((ListView) v).performItemClick(((ListView) v).getAdapter().getView(i, null, null), i, i);
        shadowOf(main.getMainLooper()).idle();
    }

    /**
     * The newest order from getOrderList is expected to be the one the check stand was opened for.
     */
    private JsonObject ordered() throws Exception {
        String no = opened(0, RechargeCheckStandActivity.class).getStringExtra("orderNo");
        JsonObject o = TestServer.post("getOrderList", "token", BaseApplication.getInstance().getToken())
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(no, o.get("orderNo").getAsString());
        return o;
    }

    @Test
    public void ordersTheSelectedPackageForTheCard() throws Exception {
        TestServer.login("pass12345");
        String token = BaseApplication.getInstance().getToken();
        for (String no : new String[]{"1000111122223333", "1000111122224444"}) {
            TestServer.post("addOilCard", "token", token, "name", "王五", "cardNo", no, "oilType", "1");
        }
        GridView gv = tab();
        RecyclerView rv = main.findViewById(R.id.oil_card_rv);
        TestServer.until(() -> rv.getChildCount() == 2);
        // the second card centred, then deleted: back on the tab, the first card is used
        rv.scrollToPosition(1);
        TestServer.until(() -> true);
        JsonArray cards = TestServer.post("getMine", "token", token).getAsJsonArray("list");
        TestServer.post("deleteOilCard", "token", token, "cardId", cards.get(1).getAsJsonObject().get("id").getAsString());
        ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0).performClick();
        ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(1).performClick();
        TestServer.until(() -> rv.getChildCount() == 1);
        assertEquals("1000111122223333 | 王五", text(rv.getChildAt(0), R.id.oil_card_num));
        // The first goods item is expected to show 100 sold for 98, and the totals show 98.00 with
        // 2.0 saved.
        assertEquals("100元售价98元98.00(立省2.0元)", text(gv.getChildAt(0), R.id.money_tv, R.id.price_tv) + text(null, R.id.count_price, R.id.economize));
        assertEquals("售价970.5元", text(gv.getChildAt(3), R.id.price_tv));
        gv.performItemClick(gv.getChildAt(2), 2, 2);
        // Selecting the third item changes the totals to 488.00 with 12.0 saved.
        assertEquals("488.00(立省12.0元)", text(null, R.id.count_price, R.id.economize));
        main.findViewById(R.id.sure_btn).performClick();
        JsonObject o = ordered();
        assertEquals("500元1000111122223333", o.get("goodsName").getAsString() + o.get("oliCardNo").getAsString());
    }

    /**
     * Without login, the confirm button and menu item 0 each show a login prompt whose positive
     * button opens login; the add and receive links open login directly.
     */
    @Test
    public void loggedOutTapsAskForLogin() {
        tab();
        main.findViewById(R.id.sure_btn).performClick();
        confirm("请先登录");
        opened(0, RegisterOrLoginActivity.class);
        menu(0);
        confirm("请先登录");
        opened(0, RegisterOrLoginActivity.class);
        opened(R.id.add_card, RegisterOrLoginActivity.class);
        opened(R.id.receive_card, RegisterOrLoginActivity.class);
    }

    @Test
    public void noCardOrdersAfterConfirmAndLinksOpen() throws Exception {
        TestServer.login("pass12345");
        String token = BaseApplication.getInstance().getToken();
        TestServer.post("addOilCard", "token", token, "name", "王五", "cardNo", "1000111122223333", "oilType", "1");
        tab();
        TestServer.until(() -> main.findViewById(R.id.oil_card_view).getVisibility() == View.VISIBLE);
        // the only card deleted: back on the tab, the order asks to go on without one
        String id = TestServer.post("getMine", "token", token).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        TestServer.post("deleteOilCard", "token", token, "cardId", id);
        ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0).performClick();
        ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(1).performClick();
        // With the only card deleted, the add-card block shows instead of the carousel.
        TestServer.until(() -> main.findViewById(R.id.add_oil_card_ll).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.sure_btn).performClick();
        confirm("当前账户暂未添加油卡，是否继续下单?");
        // An order placed without a card carries an empty card number.
        assertEquals("", ordered().get("oliCardNo").getAsString());
        // Logged in, menu item 0 opens the card manager and item 1 the add form, and the receive
        // link opens OilCardForActivity.
        menu(0);
        opened(0, OilManagerActivity.class);
        menu(1);
        opened(0, AddOilCardActivity.class);
        opened(R.id.add_card, AddOilCardActivity.class);
        opened(R.id.receive_card, OilCardForActivity.class);
    }
}
