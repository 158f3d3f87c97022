/*
 * Binds RegisterOrLoginActivity's login button, phone field and back icon into its fields. Clicks
 * on the login button and the agreement text go to onViewClicked through debouncing listeners. The
 * agreement text is only listened to, not stored in the activity, so its view is kept here for
 * unbind. unbind runs once: it nulls the three fields and detaches both listeners, and a second
 * call throws.
 */
package com.talveza.artifact.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.artifact.R;
import com.talveza.artifact.widget.ClearEditText;

public class RegisterOrLoginActivity_ViewBinding implements Unbinder {

    private RegisterOrLoginActivity target;

    private View loginBtnView;
    /**
     * Held only here, because the activity has no field for the agreement text; unbind needs it to
     * remove the listener.
     */
    private View agreementTvView;

    public RegisterOrLoginActivity_ViewBinding(RegisterOrLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterOrLoginActivity_ViewBinding(final RegisterOrLoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", ClearEditText.class);
        target.back_left = Utils.findRequiredViewAsType(source, R.id.back_left, "field 'back_left'", ImageView.class);
        // The description names only the method, since no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.oil_register_agreement_tv, "method 'onViewClicked'");
        agreementTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterOrLoginActivity target = this.target;
        // Makes a second unbind fail loudly instead of dereferencing listener views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginBtn = null;
        target.phoneEdt = null;
        target.back_left = null;

        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        agreementTvView.setOnClickListener(null);
        agreementTvView = null;
    }
}
