/*
 * Binds WelcomeActivity's welcome image, countdown label and fallback layout into its fields.
 * Clicks on the welcome image and the countdown container go to onViewClicked through debouncing
 * listeners. The countdown container is listened to but not stored in the activity, so its view is
 * kept here for unbind. unbind runs once: it nulls the three fields, including tvTime, which the
 * countdown's callbacks check for null, and detaches both listeners.
 */
package com.talveza.artifact.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class WelcomeActivity_ViewBinding implements Unbinder {

    private WelcomeActivity target;

    private View welcomeImgView;
    /**
     * Kept only here because the activity has no field for the countdown container; unbind needs
     * it to remove the listener.
     */
    private View llTimeView;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.welcome_img, "field 'welcomeImg' and method 'onViewClicked'");
        target.welcomeImg = Utils.castView(view, R.id.welcome_img, "field 'welcomeImg'", ImageView.class);
        welcomeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llWelcome = Utils.findRequiredViewAsType(source, R.id.llWelcome, "field 'llWelcome'", LinearLayout.class);

        // The countdown container serves only as the skip target; a missing id throws here at bind
        // time.
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind throws instead of dereferencing listener views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcomeImg = null;
        target.tvTime = null;
        target.llWelcome=null;

        // Detaching the listeners stops the image and container from holding anonymous classes
        // that reference the activity.
        welcomeImgView.setOnClickListener(null);
        welcomeImgView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
