/*
 * Covers the launch screen and the guide. The first_enter preference picks the path: a first
 * launch goes straight to the guide. Later launches show the server's opening image with a
 * countdown that ends on the main screen. later() sets that preference and waits for the image.
 * next() pops the next recorded start, and tick() advances the main looper clock. The guide test
 * walks the agreement dialog, page dots, links, the enter button and the refuse path that exits.
 */
package com.talveza.artifact.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.talveza.artifact.*;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.utils.SpUtils;
import com.talveza.artifact.home.view.HtmlWebActivity;
import com.talveza.artifact.login.model.WelcomeModel;
import com.talveza.artifact.login.view.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.content.DialogInterface.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private static final String MAIN = MainActivity.class.getName();

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** A later launch, once the server's opening image is shown. */
    private static WelcomeActivity later() {
        // false marks the guide as seen, so the welcome screen takes the countdown path.
        SpUtils.put(RuntimeEnvironment.getApplication(), "first_enter", false);
        WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View fallback = a.findViewById(R.id.llWelcome);
        // The fallback layout is hidden once the server's image is shown.
        TestServer.until(() -> fallback.getVisibility() == View.GONE);
        return a;
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity(); // the latest one started
        return i == null ? null : i.getComponent().getClassName();
    }

    private static void tick(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Whole seconds count down to "0s", then MainActivity opens about 4 s after the reply. */
    private static void countsDownToMain(WelcomeActivity a) {
        TextView time = a.findViewById(R.id.tv_time);
        String shown = "";
        // 38 steps of 100 ms with no start allowed; each differing countdown text is recorded
        // once.
        for (int ms = 0; ms < 3800; ms += 100) {
            assertNull(next(a));
            // Appends only when the text differs from what was recorded last, so a label held for
            // several steps counts once.
            shown += shown.endsWith(time.getText().toString()) ? "" : time.getText();
            tick(100);
        }
        // At 4200 ms in total the main screen must have been started.
        tick(400);
        assertEquals(MAIN, next(a));
        assertTrue(a.isFinishing());
        // The final 0s label may only appear after the last step.
        shown += shown.endsWith("0s") ? "" : time.getText();
        assertTrue(shown, shown.endsWith("2s1s0s"));
    }

    @Test
    public void firstLaunchGuideLaterCountdownToMain() {
        // create() alone suffices: a first launch redirects to the guide while being created.
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        assertEquals(GuideActivity.class.getName(), next(first));
        assertTrue(first.isFinishing());
        countsDownToMain(later());
    }

    @Test
    public void skipImageTapAndReplyWithoutImage() {
        WelcomeActivity skip = later();
        // The skip area opens main at once.
        skip.findViewById(R.id.ll_time).performClick();
        assertEquals(MAIN, next(skip));
        assertTrue(skip.isFinishing());
        WelcomeActivity ad = later();
        // Tapping the image opens the ad's web page and main; tick(5000) then shows no further
        // start, so the countdown was stopped.
        ad.findViewById(R.id.welcome_img).performClick();
        Intent web = shadowOf(ad).getNextStartedActivity();
        assertEquals(HtmlWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新人加油礼包", web.getStringExtra("title"));
        assertEquals(UrlConfig.BASE_URL + "page/activity?id=1", web.getStringExtra("htmlUrl"));
        assertEquals(MAIN, next(ad));
        tick(5000); // both countdowns were stopped
        assertNull(next(ad));
        WelcomeActivity plain = later();
        tick(3000);
        // After 3 s a reply with an ad but no image arrives; tick(0) runs it and the countdown
        // still ends on main.
        plain.onSuccessData(new Gson().fromJson("{\"code\":200,\"jysqAd\":{\"title\":\"t\"}}", WelcomeModel.class));
        tick(0);
        countsDownToMain(plain);
    }

    private static List<View> shown(View root, int text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views by their shown text, here a string resource.
        root.findViewsWithText(found, root.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void guideAgreementPagesLinksEnterAndRefuse() {
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The agreement dialog can't be dismissed with back; the positive button accepts and
        // closes it.
        assertFalse(shadowOf(d).isCancelable());
        d.getButton(BUTTON_POSITIVE).performClick();
        tick(0);
        assertFalse(d.isShowing());
        ViewPager vp = g.findViewById(R.id.viewpager);
        int[] dots = {R.id.mFirst, R.id.mSecond, R.id.mThird};
        // On pages 0-2 the fourth view is visible and only the current page's dot uses the red
        // image.
        for (int p : new int[]{1, 2, 0}) {
            vp.setCurrentItem(p);
            assertEquals(View.VISIBLE, g.findViewById(R.id.mFour).getVisibility());
            for (int i = 0; i < 3; i++) {
                ImageView dot = g.findViewById(dots[i]);
                assertEquals(i == p ? R.mipmap.redo : R.mipmap.grayo, shadowOf(dot.getDrawable()).getCreatedFromResId());
            }
        }
        shown(vp, R.string.login_guide_agreement).get(0).performClick();
        assertEquals(UserAgreementActivity.class.getName(), next(g));
        shown(vp, R.string.login_guide_privacy).get(0).performClick();
        assertEquals(UserPrivacyActivity.class.getName(), next(g));
        // The enter button exists only on the last page, index 3, where the fourth view is hidden.
        assertEquals(0, shown(vp, R.string.login_guide_enter).size());
        vp.setCurrentItem(3);
        assertEquals(View.GONE, g.findViewById(R.id.mFour).getVisibility());
        List<View> enter = shown(vp, R.string.login_guide_enter);
        assertEquals(1, enter.size());
        enter.get(0).performClick();
        // Entering stores first_enter as false before opening main.
        assertEquals(false, SpUtils.get(g, "first_enter", true));
        assertEquals(MAIN, next(g));
        assertTrue(g.isFinishing());
        Robolectric.buildActivity(GuideActivity.class).setup();
        d = ShadowAlertDialog.getLatestAlertDialog();
        // A security manager that allows everything but exit turns System.exit into an exception
        // carrying the status, so the refuse button is checked without ending the test run; it is
        // removed in finally.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            d.getButton(BUTTON_NEGATIVE).performClick();
            tick(0);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }
}
