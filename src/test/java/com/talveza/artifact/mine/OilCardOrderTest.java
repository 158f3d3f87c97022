/*
 * Robolectric tests that drive the oil-card manager, the add-card form, one card's recharge
 * records, the order-list tabs and order details, all against TestServer. setUp starts the server
 * and logs in before each test, and keeps the token so that card and order can seed data as that
 * same user through direct posts. The helpers build activities, wait on TestServer.until for
 * replies that arrive asynchronously, check which activity a screen starts next, and join TextView
 * texts so one assertion covers several views.
 */
package com.talveza.artifact.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talveza.artifact.*;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.login.view.RegisterOrLoginActivity;
import com.talveza.artifact.mine.view.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OilCardOrderTest {
    /**
     * A 16-digit number for oilType "1" cards; the manager row is expected to show it in groups of
     * four.
     */
    private static final String NO = "1000111122223333";
    private String token;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("pass12345");
        // Read after login, so the seeding posts act as the same user the app shows.
        token = BaseApplication.getInstance().getToken();
    }

    /**
     * setup drives the activity through its lifecycle up to a visible window, so its views can be
     * looked up right away.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the activity has started another one, then takes that intent off the queue
     * (getNextStartedActivity consumes it, peek does not) and checks its target class.
     */
    private static Intent next(Activity a, Class<?> type) {
        TestServer.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Joins the texts with "|" and no leading separator, so the manager row gives "王五|1000 1111
     * 2222 3333"; an empty text still adds its separator, which is where the "|||" in the details
     * assertion comes from.
     */
    private static String text(View root, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(s.length() > 0 ? "|" : "").append(((TextView) root.findViewById(id)).getText());
        }
        return s.toString();
    }

    /**
     * Idling after the count settles lets the ListView lay out its rows before getChildAt is
     * called.
     */
    private static void rows(ListView lv, int n) {
        TestServer.until(() -> lv.getAdapter().getCount() == n);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns the id of the first card in the user's list; the tests rely on this card being the
     * only one.
     */
    private String card() throws Exception {
        TestServer.post("addOilCard", "token", token, "name", "王五", "cardNo", NO, "oilType", "1");
        return TestServer.post("getMine", "token", token).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Places the given number of fixed-amount recharges; an empty cardId orders without a card,
     * and cardNo is always sent empty.
     */
    private void order(String goods, String cardId, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            TestServer.post("getRecharge", "token", token, "isCustom", "0", "goodsId", goods, "cardId", cardId, "cardNo", "");
        }
    }

    /**
     * Idling after the click lets the toast and any reply handling run before the caller asserts.
     */
    private static void add(Activity a, String name, String no) {
        ((EditText) a.findViewById(R.id.name_edt)).setText(name);
        ((EditText) a.findViewById(R.id.card_no_edt)).setText(no);
        a.findViewById(R.id.sure_btn).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The manager is opened first and must reload by itself: 2 rows means the new card plus the
     * trailing row that opens the add screen.
     */
    @Test
    public void addCardRefusesIncompleteFormAndReloadsManager() {
        ListView lv = open(OilManagerActivity.class, null).findViewById(R.id.lv);
        Activity a = open(AddOilCardActivity.class, null);
        add(a, "", NO);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        // A number made only of blanks counts as missing.
        add(a, "王五", " ");
        assertEquals("请输入油卡卡号", ShadowToast.getTextOfLatestToast());
        add(a, "王五", NO);
        // Waits for the form to close before it checks the success toast.
        TestServer.until(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        rows(lv, 2);
        View row = lv.getChildAt(0);
        assertEquals("王五|1000 1111 2222 3333", text(row, R.id.name_tv, R.id.no_tv));
        assertEquals(R.mipmap.shiyou_bg, shadowOf(((ImageView) row.findViewById(R.id.type_img)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Row 0 is the card and row 1 the add row; deleting the card leaves only the add row.
     */
    @Test
    public void managerOpensDeletesAndAdds() throws Exception {
        String id = card();
        Activity a = open(OilManagerActivity.class, null);
        ListView lv = a.findViewById(R.id.lv);
        rows(lv, 2);
        lv.getChildAt(0).performClick();
        assertEquals(id, next(a, OilOrderListRecordActivity.class).getStringExtra("oilCardId"));
        lv.getChildAt(1).performClick();
        next(a, AddOilCardActivity.class);
        lv.getChildAt(0).findViewById(R.id.delete_tv).performClick();
        rows(lv, 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // With the token cleared, tapping the remaining row opens login and finishes the manager.
        BaseApplication.getInstance().setToken("");
        lv.getChildAt(0).performClick();
        next(a, RegisterOrLoginActivity.class);
        assertTrue(a.isFinishing());
    }

    /**
     * Advances the looper clock 2 s before triggering, and asserts that the layout accepted the
     * trigger.
     */
    private static void load(SmartRefreshLayout refresh, boolean more) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(more ? refresh.autoLoadMore() : refresh.autoRefresh());
    }

    @Test
    public void recordPagesOfOneCard() throws Exception {
        String id = card();
        order("r200", "", 1);
        Activity a = open(OilOrderListRecordActivity.class, new Intent().putExtra("oilCardId", id));
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        TestServer.until(() -> a.findViewById(R.id.no_data_ll).isShown() && !refresh.isShown());
        order("r100", id, 11);
        load(refresh, false);
        ListView lv = a.findViewById(R.id.lv);
        rows(lv, 10);
        load(refresh, true);
        rows(lv, 11);
        View noData = a.findViewById(R.id.no_data_ll);
        noData.setVisibility(View.VISIBLE); // the reply of page 3 (empty) hides it
        load(refresh, true);
        TestServer.until(() -> !noData.isShown());
        order("r100", id, 10);
        load(refresh, true);
        // 12 rows means the load after the empty page asked for page 3 again: 21 card orders leave
        // one row there, while page 4 would have added none.
        rows(lv, 12);
        load(refresh, false);
        // A refresh starts over from the first page, which has 10 rows.
        rows(lv, 10);
    }

    /**
     * getItem must return the attached fragment, because its view is read here.
     */
    private static ListView list(ViewPager vp, int i) {
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView().findViewById(R.id.lv);
    }

    /**
     * Accepts a Class for static fields or an instance for its own fields; only declared fields
     * are found, not inherited ones.
     */
    private static Field field(Object owner, String name) throws Exception {
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test
    public void tabsListByStatusAndRowOpensDetails() throws Exception {
        order("r500", card(), 1);
        // The server completes a recharge 10 minutes after placing it: place this one 11 earlier.
        Object server = field(TestServer.class, "server").get(null);
        List<?> orders = (List<?>) field(server, "orders").get(server);
        Object o = orders.get(orders.size() - 1);
        // 660000 ms is 11 minutes.
        field(o, "placed").setLong(o, field(o, "placed").getLong(o) - 660000);
        order("r100", "", 1);
        Activity a = open(OilOrderListActivity.class, null);
        ViewPager vp = a.findViewById(R.id.vp);
        // Tab 0 lists both orders; tabs 1 and 2 list one each, with the completed one on tab 2.
        TestServer.until(() -> list(vp, 0).getCount() == 2 && list(vp, 1).getCount() == 1 && list(vp, 2).getCount() == 1);
        list(vp, 2).getChildAt(0).performClick();
        View d = open(OrderDetailsActivity.class, next(a, OrderDetailsActivity.class)).getWindow().getDecorView();
        // The order number and place time cannot be known in advance, so they are read from the
        // first completed order.
        JsonObject row = TestServer.post("getOrderList", "token", token, "status", "1").getAsJsonArray("list").get(0).getAsJsonObject();
        String time = row.get("placeTime").getAsString();
        // Pay way, second pay way and pay time are expected to be empty.
        assertEquals("王五|" + NO + "|500元|500元|-15元|485元|已完成|已到账1/1期，每期500元|||"
                + row.get("orderNo").getAsString() + "|" + time + "|", text(d, R.id.name_tv, R.id.oil_no_tv, R.id.package_tv, R.id.total_money_tv, R.id.preferential_money_tv, R.id.pay_money_tv,
                        R.id.status_tv, R.id.oil_status_tv, R.id.pay_way_tv, R.id.pay_way1_tv, R.id.order_no_tv, R.id.place_time_tv, R.id.pay_time_tv));
    }
}
