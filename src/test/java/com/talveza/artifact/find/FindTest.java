/*
 * Robolectric tests of the find tab and of two screens opened directly, run against the local test
 * server. row builds MainActivity on first use, switches to the third indicator tab, then waits
 * until the tagged child fragment's list has loaded and bound the wanted row. tap checks which
 * screen a click started and builds it. shows reads a page's title and web content. tab checks,
 * for all three tabs at once, fragment visibility, underline and label colour.
 */
package com.talveza.artifact.find;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talveza.artifact.R;
import com.talveza.artifact.TestServer;
import com.talveza.artifact.find.view.*;
import com.talveza.artifact.home.view.*;
import com.talveza.artifact.login.view.MainActivity;
import com.umeng.socialize.ShareAction;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.talveza.artifact.common.UrlConfig.BASE_URL;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindTest {
    /**
     * Created by the first call to row; JUnit makes a new test instance per test, so each test
     * gets its own MainActivity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.start();
    }

    private Fragment list(String tag) {
        // Looks in the first FindFragment's child fragments and returns null until the tagged list
        // fragment is added, which row waits for.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FindFragment)
                .findFirst().get().getChildFragmentManager().findFragmentByTag(tag);
    }

    // row pos of a list of the find tab, once it is loaded
    private View row(String tag, int pos) {
        // Only the first call builds the screen and taps the find tab; later calls reuse it.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(2).performClick();
        }
        TestServer.until(() -> list(tag) != null);
        // Only the "notice" tag uses the notice list id; "activityCenter" and "news" both look up
        // find_activity_center_rv, each within its own fragment's view.
        RecyclerView rv = list(tag).getView().findViewById(tag.equals("notice") ? R.id.find_notice_list_rv : R.id.find_activity_center_rv);
        // Waits until the row exists: for example pos 2 needs at least 3 items.
        TestServer.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        // A row is only bound once it is laid out, so scroll to it first; until then
        // findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(pos);
        TestServer.until(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    // taps v; starts the screen it opens (or none) with its intent
    private View tap(View v, Class<? extends Activity> opens) {
        // Drops earlier starts so only this click's start is checked.
        shadowOf(main).clearNextStartedActivities();
        v.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Compares class names; with opens null both sides must be null, so the click must start
        // no screen.
        assertEquals(opens == null ? null : opens.getName(), next == null ? null : next.getComponent().getClassName());
        // Builds the opened screen with the very intent that was started and returns its whole
        // window for lookups.
        return opens == null ? null : Robolectric.buildActivity(opens, next).setup().get().getWindow().getDecorView();
    }

    // a page's title and what its web view loaded
    private static String shows(View p) {
        ShadowWebView w = shadowOf((WebView) p.findViewById(R.id.webView));
        // Title followed by the last loaded URL, or, when no URL was loaded, by the HTML passed to
        // loadDataWithBaseURL.
        return ((TextView) p.findViewById(R.id.title_bar_txt)).getText() + (w.getLastLoadedUrl() != null ? w.getLastLoadedUrl() : w.getLastLoadDataWithBaseURL().data);
    }

    // taps tab i: only its label turns red, its underline and its list show
    private void tab(int i) {
        // Index i pairs label, underline and fragment tag in the same order: 0 activity centre, 1
        // notice, 2 news.
        int[] labels = {R.id.activity_center, R.id.notice, R.id.news}, lines = {R.id.line_1, R.id.line_2, R.id.line_3};
        main.findViewById(labels[i]).performClick();
        TestServer.until(() -> true);
        for (int t = 0; t < 3; t++) {
            assertEquals(t != i, list(new String[]{"activityCenter", "notice", "news"}[t]).isHidden());
            assertEquals(t == i ? View.VISIBLE : View.INVISIBLE, main.findViewById(lines[t]).getVisibility());
            // Selected label must be 0xFFEC1E1E, the others 0xFF333333.
            assertEquals(t == i ? 0xFFEC1E1E : 0xFF333333, ((TextView) main.findViewById(labels[t])).getCurrentTextColor());
        }
    }

    @Test
    public void findTabOpensActivityAndNews() {
        String url = BASE_URL + "page/activity?id=1";
        View web = tap(row("activityCenter", 0), HtmlWebActivity.class);
        // The page loaded a URL, so shows gives the title followed directly by that URL.
        assertEquals("新人加油礼包" + url, shows(web));
        web.findViewById(R.id.share_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_moments).performClick();
        // The shared link must be the page URL with "&from=share" appended, and its thumbnail the
        // activity's image.
        assertEquals(url + "&from=share" + BASE_URL + "img/activity-1.png", ShareAction.lastShared.getMedia().toUrl() + ShareAction.lastShared.getMedia().getThumbImage().toUrl());
        tab(2);
        // The news page got HTML data rather than a URL, so shows starts with the title followed
        // by markup.
        assertTrue(shows(tap(row("news", 0), OneNewActivity.class)).startsWith("冬季用车省油小技巧<p>冬季热车"));
    }

    @Test
    public void activityNeedsOpenSignTabsSwitchNoticesExpand() {
        // The second activity row opens a page whose share button is hidden.
        assertEquals(View.GONE, tap(row("activityCenter", 1), HtmlWebActivity.class).findViewById(R.id.share_tv).getVisibility());
        // The third activity row starts no screen.
        tap(row("activityCenter", 2), null);
        tab(1);
        View row = row("notice", 1);
        TextView content = row.findViewById(R.id.notice_content), more = row.findViewById(R.id.show_more);
        assertTrue(content.getText().toString().trim().endsWith("，“到账时间”可在下单前查看。"));
        more.performClick();
        // Expanded: no line limit and the collapse label, checked together as one string.
        assertEquals(Integer.MAX_VALUE + "收起  ↑", content.getMaxLines() + more.getText().toString());
        more.performClick();
        // Collapsing restores the two-line limit and the show-more label.
        assertEquals(2 + "显示更多", content.getMaxLines() + more.getText().toString());
        tab(2);
        tab(0);
    }

    @Test
    public void activitiesCenterPagesAndRefreshesFromPageOne() {
        Activity a = Robolectric.buildActivity(ActivitiesCenterActivity.class, new Intent()).setup().get();
        ListView list = a.findViewById(R.id.list); // rows plus the footer
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        // First page: the list counts 11 entries.
        TestServer.until(() -> list.getCount() == 11);
        for (int i = 0; i < 3; i++) {
            // Load more grows it to 13, refresh goes back to page one at 11, and load more again
            // reaches 13.
            int rows = i == 1 ? 11 : 13;
            if (i == 1) refresh.autoRefresh(); else refresh.autoLoadMore();
            TestServer.until(() -> list.getCount() == rows);
            // Advances the main looper clock by two seconds so delayed work posted by the refresh
            // layout runs before the next trigger.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    @Test
    public void todayOilPriceShowsChosenProvince() {
        Activity a = Robolectric.buildActivity(ToDayOilPriceActivity.class, new Intent()).setup().get();
        TextView p98 = a.findViewById(R.id.price_98_tv), province = a.findViewById(R.id.provinces_tv);
        // Waits for the price of the province shown first.
        TestServer.until(() -> p98.getText().toString().equals("98# 8.36"));
        a.findViewById(R.id.select_provinces_ll).performClick();
        // Picks the second province; the price and the province label must both change.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestServer.until(() -> (p98.getText() + " " + province.getText()).equals("98# 8.31 上海"));
    }
}
