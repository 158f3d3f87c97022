/*
 * Checks the mine tab and the pages reached from it, logged in and out. page() builds any activity
 * with string extras and keeps it in a, so later helpers read from the latest screen. mineTab()
 * opens main and taps the fourth indicator. entry() maps an index to a top-menu child or an IDS
 * view, and open() taps a view and asserts which activity it started. IDS and OPENS line up by
 * position.
 */
package com.talveza.artifact.mine;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import com.talveza.artifact.R;
import com.talveza.artifact.TestServer;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.home.view.*;
import com.talveza.artifact.kl.*;
import com.talveza.artifact.login.view.*;
import com.talveza.artifact.mall.view.*;
import com.talveza.artifact.mine.view.*;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static android.os.Looper.getMainLooper;
import static com.talveza.artifact.common.UrlConfig.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    // after the top menu: entries that need a login, pages that don't, login
    private static final int[] IDS = {R.id.mine_item0, R.id.mine_item1, R.id.mine_item2, R.id.mine_item3, R.id.llAddressInfo,
            R.id.llVersion, R.id.youhuiquan, R.id.user_agreement, R.id.privacy_agreement, R.id.tvExit, R.id.login_btn};
    /**
     * OPENS[k] is what IDS[k] opens when logged in; it is one shorter because the last IDS entry,
     * login, opens no page here. Top-menu child k also opens OPENS[k].
     */
    private static final Class<?>[] OPENS = {OilOrderListActivity.class, MallOrderListActivity.class, HtmlWebActivity.class,
            OilManagerActivity.class, AddressListActivity.class, AppSettingActivity.class, CouponsListActivity.class,
            UserAgreementActivity.class, UserPrivacyActivity.class, ServiceCenterActivity.class};
    /**
     * Static, so the gap between taps also holds across tests in the same run.
     */
    private static long last;
    private Activity a;

    @Before
    public void setUp() {
        TestServer.start();
    }

    // starts the screen with the extras (name, value pairs)
    private View page(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        a = Robolectric.buildActivity(type, intent).setup().get();
        return a.getWindow().getDecorView();
    }

    private View mineTab() {
        ((ViewGroup) page(MainActivity.class).findViewById(R.id.indicator)).getChildAt(3).performClick();
        TestServer.until(() -> true);
        return a.getWindow().getDecorView();
    }

    // entry i: 0-3 the top menu, then IDS
    private static View entry(View mine, int i) {
        // Indices 0-3 are top-menu children and 4 onward map to IDS[i - 4], so 4 is mine_item0.
        return i < 4 ? ((ViewGroup) mine.findViewById(R.id.llTopMenu)).getChildAt(i) : mine.findViewById(IDS[i - 4]);
    }

    // taps v 500 ms after the last tap (the app drops faster taps)
    private Intent open(View v, Class<?> opens) {
        // Waits until more than 500 ms have passed since the previous tap.
        TestServer.until(() -> System.currentTimeMillis() - last > 500);
        // Clearing first makes the check see only the start caused by this tap.
        shadowOf(a).clearNextStartedActivities();
        v.performClick();
        last = System.currentTimeMillis();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // a page's title and the address its web view loaded
    private static String shows(View p) {
        WebView w = p.findViewById(R.id.webView);
        // Pages without a web view give their title alone.
        return text(p, R.id.title_bar_txt) + (w == null ? "" : shadowOf(w).getLastLoadedUrl());
    }

    @Test
    public void loggedInShowsUserDataAndOpensEntries() throws Exception {
        String phone = TestServer.login("pass1234");
        for (String no : new String[]{"1000113100001234", "1000113100005678"}) {
            TestServer.post("addOilCard", "token", BaseApplication.getInstance().getToken(), "name", "Li", "cardNo", no, "oilType", "1");
        }
        View mine = mineTab();
        // Balance 0.00, three coupons and the two added cards join to 0.0032.
        TestServer.until(() -> (text(mine, R.id.balance) + text(mine, R.id.tvCount) + text(mine, R.id.count)).equals("0.0032"));
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(mine, R.id.tvMobilePhone));
        // The card pager has one page per added card.
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.vp)).getAdapter().getCount());
        // 14 covers the four top-menu children and the first ten IDS; only HtmlWebActivity has
        // htmlUrl and it must show the oil plan.
        for (int i = 0; i < 14; i++) {
            Intent next = open(entry(mine, i), OPENS[i < 4 ? i : i - 4]);
            if (next.hasExtra("htmlUrl")) assertEquals("加油计划" + ADD_OIL_PLAN, next.getStringExtra("title") + next.getStringExtra("htmlUrl"));
        }
    }

    @Test
    public void loggedOutOffersLoginForEntries() {
        View mine = mineTab();
        assertEquals("登录/注册" + View.VISIBLE, text(mine, R.id.tvMobilePhone) + mine.findViewById(R.id.no_login_ll).getVisibility());
        // Logged out, indices below 11 and the login entry at 14 go to login; 11-13 open
        // agreement, privacy and service pages directly.
        for (int i = 0; i < 15; i++) open(entry(mine, i), i < 11 || i == 14 ? RegisterOrLoginActivity.class : OPENS[i - 4]);
        open(mine.findViewById(R.id.bt), DialogReqistActivity.class); // the new-user overlay
    }

    @Test
    public void serviceCentreCallsIfAllowedAndCopiesEmail() {
        View call = page(ServiceCenterActivity.class).findViewById(R.id.call_ll);
        call.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        // Passing -1 denies the request, which brings a dialog naming the phone permission.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message).contains("电话权限"));
        // Once granted, the next tap shows the call dialog, and confirming it starts a call
        // intent.
        shadowOf(a.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        call.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call_sure).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + "tel:4000000000", dial.getAction() + dial.getData());
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.email_ll).performClick();
        // The email entry copies the address to the clipboard and confirms with a toast.
        assertEquals("service@example.com", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("邮箱复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteSharesLinkToEachTarget() throws Exception {
        TestServer.login("pass1234");
        View share = page(InviteActivity.class).findViewById(R.id.bt);
        // The share button is wired only after the invite data loads.
        TestServer.until(share::hasOnClickListeners);
        int[] targets = {R.id.dialog_share_wechat, R.id.dialog_share_moments, R.id.dialog_share_qq};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
        // Each share-dialog target maps to its platform, and the shared link starts with the
        // invite page and a code.
        for (int i = 0; i < 3; i++) {
            share.performClick();
            ShadowDialog.getLatestDialog().findViewById(targets[i]).performClick();
            assertEquals(platforms[i], ShareAction.lastShared.getPlatform());
            assertTrue(ShareAction.lastShared.getMedia().toUrl().startsWith(BASE_URL + "page/invite?code="));
        }
    }

    @Test
    public void pagesShowWhatTheirCallersPass() throws Exception {
        // Titles and loaded addresses of seven pages are joined into one string and checked
        // together.
        assertEquals("N" + NOTICE_ID + 3 + ADD_OIL_PLAN + "用户协议" + REGISTER_AGREEMENT + "隐私政策" + BASE_URL + "page/privacy商城订单收货地址办理油卡",
                shows(page(HtmlNoWebActivity.class, "title", "N", "htmlUrl", NOTICE_ID + 3)) + shows(page(HomeAcHtmlWebActivity.class, "url", ADD_OIL_PLAN))
                + shows(page(UserAgreementActivity.class)) + shows(page(UserPrivacyActivity.class)) + shows(page(MallOrderListActivity.class))
                + shows(page(AddressListActivity.class)) + shows(page(OilCardForActivity.class)));
        assertEquals("m1", text(page(MallDetailsActivity.class, "id", "m1"), R.id.goods_id_tv));
        // Only built, so the page must open without error.
        page(NewRegistActivity.class);
        TestServer.login("pass1234");
        ListView coupons = page(CouponsListActivity.class).findViewById(R.id.lv);
        // After login the coupon list loads three rows.
        TestServer.until(() -> coupons.getChildCount() == 3);
        a.findViewById(R.id.title_left_txt).performClick(); // the word beside the back arrow
        assertTrue(a.isFinishing());
    }
}
