/*
 * Runs the app under Robolectric against the local test server. It builds the launcher screen,
 * then follows at most five screen starts, building each from the intent the previous screen
 * issued, and stops early when a screen starts nothing. It then walks the reached screen's view
 * tree and prints its class name and every visible non-empty text.
 */
package com.talveza.artifact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talveza.artifact.login.view.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app from its launcher, follows the screens it opens by
 * itself, and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Runs before any screen is built, so the server is up and its address set before the
        // first screen makes requests.
        TestServer.start();
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            // Robolectric records started intents instead of launching them; this takes the oldest
            // one not yet read, or null if none is left.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // Resolves the target screen from the intent's component name, then builds it with
            // that same intent so its extras reach it.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // The condition is always true, so this runs one idle pass of the main looper, letting
            // posted work and replies that have already arrived run before the next check.
            TestServer.until(() -> true);
        }
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + "\nTexts:" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE, whether GONE or INVISIBLE, skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
