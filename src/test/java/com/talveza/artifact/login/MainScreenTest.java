/*
 * Checks the main screen's four tabs, its new-user overlay, intents delivered again to it, and
 * exit on a double back press. It also checks that fragments are rebuilt without duplicates and
 * that the update dialog follows the server's version reply. showsTab() is the shared check: it
 * idles the looper, counts fragments of each tab class, and requires one at most per class. Only
 * the chosen tab may be visible and selected. update() feeds a parsed version reply to the
 * activity and returns the dialog it shows, if any.
 */
package com.talveza.artifact.login;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talveza.artifact.*;
import com.talveza.artifact.find.view.FindFragment;
import com.talveza.artifact.home.view.HomeFragment;
import com.talveza.artifact.kl.DialogReqistActivity;
import com.talveza.artifact.login.view.MainActivity;
import com.talveza.artifact.mine.model.AppSettingModel;
import com.talveza.artifact.mine.view.*;
import com.talveza.artifact.recharge.view.RechargeFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.ArrayList;
import java.util.Arrays;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Order matches the indicator's children 0-3, so an index into this array is the tab number.
     */
    private static final Class<?>[] TABS = {HomeFragment.class, RechargeFragment.class, FindFragment.class, MineFragment.class};

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Only the tab's fragment is shown, each tab has at most one, and the tab looks selected. */
    private static void showsTab(MainActivity a, int tab) {
        ShadowLooper.idleMainLooper();
        int[] made = new int[4];
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments whose class is not a tab class give -1 and are skipped.
            int i = Arrays.asList(TABS).indexOf(f.getClass());
            if (i >= 0) {
                assertEquals(1, ++made[i]);
                assertEquals(i == tab, !f.isHidden());
            }
        }
        // The chosen tab's fragment must exist, not merely be absent from the hidden set.
        assertEquals(1, made[tab]);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == tab, tab(a, i).isSelected());
        }
    }

    private static View tab(MainActivity a, int i) {
        return ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(i);
    }

    @Test
    public void tabsOverlayNewIntentAndBack() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        showsTab(a, 0);
        // Visits every tab, including jumps in both directions and back to tab 0.
        for (int tab : new int[]{1, 2, 3, 0, 3, 2, 1}) {
            tab(a, tab).performClick();
            showsTab(a, tab);
        }
        // The overlay button sits in the window's decor view and opens the registration dialog
        // screen.
        a.getWindow().getDecorView().findViewById(R.id.bt).performClick();
        assertEquals(DialogReqistActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second main screen built in the same run has no overlay button.
        assertNull(again.getWindow().getDecorView().findViewById(R.id.bt));

        // startMainWithTab starts main with tab 2; passing that intent to the live activity
        // switches it, and a plain intent switches back to tab 0.
        MainActivity.startMainWithTab(a, 2);
        Intent to = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), to.getComponent().getClassName());
        c.newIntent(to);
        showsTab(a, 2);
        c.newIntent(new Intent(a, MainActivity.class));
        showsTab(a, 0);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast; the second finishes the activity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(a.isFinishing());
    }

    /** A tab's rebuilt view takes back its own children with their data; a rotation brings back one of each tab. */
    @Test
    public void rebuiltViewsAndRotationKeepOneSetOfTabs() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        tab(c.get(), 2).performClick();
        ShadowLooper.idleMainLooper();
        FragmentManager fm = c.get().getSupportFragmentManager();
        for (Fragment f : new ArrayList<>(fm.getFragments())) {
            if (f instanceof HomeFragment || f instanceof FindFragment) {
                // Detaching and attaching rebuild the fragment's view; its child fragment count (2
                // for home, 3 for find) must not grow.
                fm.beginTransaction().detach(f).commitNow();
                fm.beginTransaction().attach(f).commitNow();
                assertEquals(f instanceof HomeFragment ? 2 : 3, f.getChildFragmentManager().getFragments().size());
            }
        }
        RecyclerView mall = c.get().findViewById(R.id.home_mall_content);
        // Waits for the server's four mall items before recreating, so recreation happens with
        // data loaded.
        TestServer.until(() -> mall.getAdapter() != null && mall.getAdapter().getItemCount() == 4);
        c.recreate();
        showsTab(c.get(), 0);
    }

    /** The dialog shown for a server reply with this app data, or null. */
    private static AlertDialog update(MainActivity a, String version, String min, String sign) {
        // Counting shown dialogs first lets a reply that shows nothing return null instead of an
        // older dialog.
        int before = ShadowDialog.getShownDialogs().size();
        a.onGetAppVersion(new Gson().fromJson("{code:200,app:{version:'" + version + "',minVersion:'" + min
                + "',updateSign:'" + sign + "',url:'http://127.0.0.1/a.apk',msg:notes}}", AppSettingModel.class));
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getShownDialogs().size() == before ? null : (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateForcedOptionalOrNone() {
        AppSettingActivity s = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals("v1.0.0", ((TextView) s.findViewById(R.id.version_tv)).getText().toString());
        s.findViewById(R.id.check_update_ll).performClick();
        TestServer.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rows are minVersion and updateSign against the installed 1.0.0: min above installed
        // forces, sign 1 forces, and the third row is optional.
        for (String[] c : new String[][]{{"1.1.0", "0", "forced"}, {"1.0.0", "1", "forced"}, {"1.0.0", "0", ""}}) {
            boolean forced = !c[2].isEmpty();
            AlertDialog d = update(a, "1.2.0", c[0], c[1]);
            assertEquals("notes", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
            // A forced dialog can't be cancelled and hides its negative button.
            assertEquals(!forced, shadowOf(d).isCancelable());
            assertEquals(forced ? View.GONE : View.VISIBLE, d.getButton(BUTTON_NEGATIVE).getVisibility());
            d.getButton(BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // A forced dialog stays open after the update tap and an optional one closes; both
            // open the download address.
            assertEquals(forced, d.isShowing());
            assertEquals("http://127.0.0.1/a.apk", shadowOf(a).getNextStartedActivity().getDataString());
        }
        // No dialog when the server version equals the installed one, cannot be parsed, or is
        // lower.
        assertNull(update(a, "1.0.0", "1.0.0", "1"));
        assertNull(update(a, "1.x", "1.0.0", "1"));
        assertNull(update(a, "0.99.0", "0.9.0", "1"));
    }
}
