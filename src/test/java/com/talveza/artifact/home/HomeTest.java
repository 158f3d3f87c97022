/*
 * Robolectric tests of MainActivity's home tab against the local test server. setUp builds the
 * screen and waits until the menu grid and the mall list each have four children and both banners
 * have adapters. row moves a banner to a real item and returns its bound view; tap and menu return
 * the intent the click tried to start, and opened checks that intent's screen and extras. Tests
 * that need a user tap once while logged out, expecting the login screen, then call
 * TestServer.login and tap again.
 */
package com.talveza.artifact.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.artifact.R;
import com.talveza.artifact.TestServer;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.find.view.FindFragment;
import com.talveza.artifact.home.view.HomeAcHtmlWebActivity;
import com.talveza.artifact.home.view.HtmlNoWebActivity;
import com.talveza.artifact.home.view.HtmlWebActivity;
import com.talveza.artifact.home.view.RechargePackageActivity;
import com.talveza.artifact.login.view.MainActivity;
import com.talveza.artifact.login.view.RegisterOrLoginActivity;
import com.talveza.artifact.mall.view.MallDetailsActivity;
import com.talveza.artifact.mall.view.OilCardForActivity;
import com.talveza.artifact.recharge.view.RechargeFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity a;
    private GridView grid;
    private RecyclerView mall;

    @Before
    public void setUp() {
        TestServer.start();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = a.findViewById(R.id.trTopMenuGv);
        mall = a.findViewById(R.id.home_mall_content);
        // Both banners must have adapters before any test reads their rows.
        TestServer.until(() -> grid.getChildCount() == 4 && mall.getChildCount() == 4
                && banner(R.id.banner).getAdapter() != null && banner(R.id.banner2).getAdapter() != null);
    }

    @Test
    public void bannerOpensItsPageWithShareKeys() {
        // getRealCount counts the five real banner items, not the extra copies a looping adapter
        // adds.
        assertEquals(5, banner(R.id.banner).getAdapter().getRealCount());
        assertEquals(UrlConfig.BASE_URL + "img/banner-1.png", banner(R.id.banner).getAdapter().getData(0));
        String url = UrlConfig.BASE_URL + "page/activity?id=1";
        // The first banner passes the same page URL as both htmlUrl and shareUrl.
        opened(tap(row(R.id.banner, 0)), HtmlWebActivity.class, "title", "新人加油礼包", "htmlUrl", url, "shareUrl", url);
    }

    @Test
    public void bannerShareKeysOnlyWithShareUrlAndTitledExceptions() {
        // A null value in opened means the extra is absent, so this banner opens with a title but
        // no shareTitle.
        opened(tap(row(R.id.banner, 1)), HtmlWebActivity.class, "title", "套餐充值 折上折", "shareTitle", null);
        opened(tap(row(R.id.banner, 3)), HtmlWebActivity.class, "htmlUrl", UrlConfig.BASE_URL + "page/activity?id=1", "shareUrl", null);
        // This banner opens an outside image URL with no shareUrl.
        opened(tap(row(R.id.banner, 4)), HtmlWebActivity.class, "title", "邀请好友",
                "htmlUrl", "https://static.example/upload/20200408153636.jpg", "shareUrl", null);
    }

    @Test
    public void tickerRowsInOrderOpenNoticeById() {
        // n is the number of real ticker items; the last one sits at index n - 1.
        int n = banner(R.id.banner2).getAdapter().getRealCount();
        String[] notices = {"春节期间充值到账时间调整", "套餐充值规则说明", "平台系统维护公告"};
        for (int i = 0; i < 3; i++) {
            assertEquals(notices[i], text(row(R.id.banner2, i), R.id.banner2_tv));
        }
        // The last ticker row is a recharge record rather than a notice.
        assertEquals("用户135****8846充值了1000元", text(row(R.id.banner2, n - 1), R.id.banner2_tv));
        // Ids run backwards from the text order: row 0 opens notice 3, row 2 notice 1, and the
        // last row notice 0.
        opened(tap(row(R.id.banner2, 0)), HtmlNoWebActivity.class, "title", "官方公告", "htmlUrl", UrlConfig.NOTICE_ID + "3");
        opened(tap(row(R.id.banner2, 2)), HtmlNoWebActivity.class, "htmlUrl", UrlConfig.NOTICE_ID + "1");
        opened(tap(row(R.id.banner2, n - 1)), HtmlNoWebActivity.class, "htmlUrl", UrlConfig.NOTICE_ID + "0");
    }

    @Test
    public void menuAsksLoginThenOpensVersionTwoUrl() throws Exception {
        assertEquals("油卡充值", text(grid.getChildAt(0), R.id.tv));
        // While logged out, the fourth menu cell opens the login screen instead of its page.
        opened(menu(3), RegisterOrLoginActivity.class);
        TestServer.login("abc12345");
        opened(menu(3), HomeAcHtmlWebActivity.class, "url", UrlConfig.BASE_URL + "page/oilPlan");
    }

    @Test
    public void menuButtonsGoByPosition() throws Exception {
        TestServer.login("abc12345");
        // The first cell starts no screen; it switches the shown fragment to recharge.
        menu(0);
        TestServer.until(() -> shown(RechargeFragment.class));
        opened(menu(1), OilCardForActivity.class);
        menu(2);
        // The third cell shows the find tab and hides recharge.
        TestServer.until(() -> shown(FindFragment.class) && !shown(RechargeFragment.class));
    }

    @Test
    public void mallRowShowsPricesAndOpensDetails() {
        View r = mall.getChildAt(0);
        assertEquals("车载手机支架", text(r, R.id.goods_name));
        assertEquals("¥39.9", text(r, R.id.present_price));
        TextView old = r.findViewById(R.id.original_price);
        assertEquals("¥59.0", old.getText().toString());
        // One strikethrough span must cover the whole five-character old price.
        assertEquals(1, ((Spanned) old.getText()).getSpans(0, 5, StrikethroughSpan.class).length);
        opened(tap(r.findViewById(R.id.goods_item)), MallDetailsActivity.class, "id", "m1");
    }

    @Test
    public void sortLabelsSwapColours() {
        TextView rec = a.findViewById(R.id.recommended), sales = a.findViewById(R.id.sales);
        sales.performClick();
        assertEquals(0xFFEC1E1E, sales.getCurrentTextColor());
        // When sales is picked, the recommended label's background turns 0xFFEEEEEE; picking it
        // again makes it 0xFFFFDCDC.
        assertEquals(0xFFEEEEEE, ((ColorDrawable) rec.getBackground()).getColor());
        rec.performClick();
        assertEquals(0xFF333333, sales.getCurrentTextColor());
        assertEquals(0xFFFFDCDC, ((ColorDrawable) rec.getBackground()).getColor());
    }

    @Test
    public void setMealAsksLoginThenOpensPackage() throws Exception {
        RecyclerView meals = setMeals();
        opened(tap(meals.getChildAt(1)), RegisterOrLoginActivity.class);
        TestServer.login("abc12345");
        // Values are compared as boxed objects, so adviceMoney must be a Float 300 and isHandpick
        // a Boolean.
        opened(tap(meals.getChildAt(1)), RechargePackageActivity.class,
                "itemId", "p6", "adviceMoney", 300f, "isHandpick", false, "discount", "9.2");
    }

    @Test
    public void setMealTabAndAdviceMoneyFloor() throws Exception {
        RecyclerView meals = setMeals();
        // After switching, the mall tab label is grey and the set-meal label red.
        assertEquals(0xFF999999, ((TextView) a.findViewById(R.id.btn_mall_list)).getCurrentTextColor());
        assertEquals(0xFFEC1E1E, ((TextView) a.findViewById(R.id.btn_set_meal)).getCurrentTextColor());
        TestServer.login("abc12345");
        // Here adviceMoney is expected as the Integer 100; a Float 100 would fail assertEquals on
        // boxed objects.
        opened(tap(meals.getChildAt(0)), RechargePackageActivity.class, "itemId", "p3", "adviceMoney", 100);
    }

    private RecyclerView setMeals() {
        a.findViewById(R.id.btn_set_meal).performClick();
        RecyclerView meals = a.findViewById(R.id.rvOilSetMeal);
        // Waits until the meal list shows its four items and the mall list is hidden.
        TestServer.until(() -> meals.isShown() && meals.getChildCount() == 4 && !mall.isShown());
        return meals;
    }

    private View row(int bannerId, int i) {
        Banner b = banner(bannerId);
        // The code reads real item i at adapter position i + 1 of the looping banner, and moves
        // there without animation.
        b.setCurrentItem(i + 1, false);
        // One idle pass lets ViewPager2 lay out and bind the page.
        shadowOf(getMainLooper()).idle();
        // ViewPager2's first child is its inner RecyclerView, which holds the bound pages.
        return ((RecyclerView) b.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private Banner banner(int id) {
        return a.findViewById(id);
    }

    private Intent menu(int i) {
        // Passes position i and id i, so the grid's item click listener decides the action by
        // position.
        grid.performItemClick(grid.getChildAt(i), i, i);
        return next();
    }

    private Intent tap(View v) {
        v.performClick();
        return next();
    }

    private Intent next() {
        // Oldest intent started by the click and not read yet, or null when the click started no
        // screen.
        return shadowOf(a).getNextStartedActivity();
    }

    private boolean shown(Class<?> type) {
        // A fragment counts as shown when it is attached and not hidden.
        return a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && !f.isHidden());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The screen opened and named extras' values (null: absent). */
    static void opened(Intent intent, Class<?> screen, Object... extras) {
        // Extras come as key, value pairs; each value is checked with equals against the extra of
        // that key, with the key as the failure message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals((String) extras[i], extras[i + 1], intent.getExtras().get((String) extras[i]));
        }
    }
}
