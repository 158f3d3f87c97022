/*
 * Connects LoginPwdActivity's bound fields to views found under a root view and sends clicks on
 * the login button to onViewClicked; unbind clears those fields and removes the listener.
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

public class LoginPwdActivity_ViewBinding implements Unbinder {
  private LoginPwdActivity target;

  /**
   * Keeps the login button so unbind can still remove its click listener after the target's fields
   * are set to null.
   */
  private View view7f090175;

  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view7f090175 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwd_edt, "field 'pwdEdt'", ClearEditText.class);
    target.pwdCheckBox = Utils.findRequiredViewAsType(source, R.id.pwd_check_box, "field 'pwdCheckBox'", CheckBox.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.back_pwd = Utils.findRequiredViewAsType(source, R.id.back_pwd, "field 'back_pwd'", TextView.class);
    target.back_left = Utils.findRequiredViewAsType(source, R.id.back_left, "field 'back_left'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginPwdActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.pwdEdt = null;
    target.pwdCheckBox = null;
    target.phoneTv = null;
    target.back_pwd = null;
    target.back_left = null;

    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
