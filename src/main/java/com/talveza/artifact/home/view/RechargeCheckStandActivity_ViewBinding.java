/*
 * Connects RechargeCheckStandActivity's orderNoTv field to the TextView with id order_no_tv, which
 * initView then fills with the orderNo extra, and releases it on unbind.
 */
package com.talveza.artifact.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

/**
 * Binds the order number view of RechargeCheckStandActivity; unbind may be called only once.
 */
public class RechargeCheckStandActivity_ViewBinding implements Unbinder {
  private RechargeCheckStandActivity target;

  public RechargeCheckStandActivity_ViewBinding(RechargeCheckStandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCheckStandActivity_ViewBinding(RechargeCheckStandActivity target, View source) {
    this.target = target;

    // A missing order_no_tv, or a view of another type, fails here before initView can set its
    // text.
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeCheckStandActivity target = this.target;
    // The local copy keeps the target reachable, so its field can still be cleared after
    // this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNoTv = null;
  }
}
