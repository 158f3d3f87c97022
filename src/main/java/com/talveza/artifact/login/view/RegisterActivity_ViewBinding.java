/*
 * Wires a RegisterActivity's views and clicks. The constructor looks up each required view by id
 * in the source view, casts it and stores it in the activity's fields. It also hooks the login and
 * get-code buttons to the activity's onViewClicked through debouncing listeners. unbind reverses
 * this once, nulling the fields and detaching both listeners; a second call throws. The
 * one-argument constructor searches the activity window's decor view, so the layout must already
 * be set or the required lookups fail.
 */
package com.talveza.artifact.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.artifact.R;
import com.talveza.artifact.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private RegisterActivity target;
    /**
     * Kept only so unbind can detach the listener set on the login button.
     */
    private View loginBtnView;
    private View getCodeBtnView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", ClearEditText.class);
        target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwd_edt, "field 'pwdEdt'", ClearEditText.class);
        target.pwdCheckBox = Utils.findRequiredViewAsType(source, R.id.pwd_check_box, "field 'pwdCheckBox'", CheckBox.class);
        target.back_left = Utils.findRequiredViewAsType(source, R.id.back_left, "field 'back_left'", ImageView.class);
        View view;
        // Lookup and cast are split so the same view both fills loginBtn and receives the click
        // listener; the description names both in the error a missing id raises.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still within
        // its debounce window, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onViewClicked'");
        target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", Button.class);
        getCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Stops a second unbind, which would otherwise reach the listener views that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneTv = null;
        target.codeEdt = null;
        target.pwdEdt = null;
        target.pwdCheckBox = null;
        target.back_left = null;
        target.loginBtn = null;
        target.getCodeBtn = null;

        // Removing the listeners stops the views from holding anonymous classes that reference the
        // activity.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        getCodeBtnView.setOnClickListener(null);
        getCodeBtnView = null;
    }
}
