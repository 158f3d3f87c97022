/*
 * Connects the recharge package screen's views to fields of the activity and sends taps on the
 * load-fail text and the order button to the activity's single onViewClicked handler. The
 * constructor looks up every view under the given root and stops with an exception if any view is
 * absent or has the wrong type. unbind then nulls those fields and detaches both listeners. Both
 * listeners are debouncing, so rapid repeated taps on either view are filtered before they reach
 * the activity.
 */
package com.talveza.artifact.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

/**
 * Binds RechargePackageActivity's views and its two clicks (order, retry). unbind may be called
 * only once.
 */
public class RechargePackageActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It becomes null after the first unbind, which
   * is how a second call is detected.
   */
  private RechargePackageActivity target;

  /**
   * Kept only so unbind can remove its listener, since the activity has no field for the order
   * button.
   */
  private View viewSureBtn;

  private View viewLoadFailTv;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public RechargePackageActivity_ViewBinding(RechargePackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargePackageActivity_ViewBinding(final RechargePackageActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.load_fail_tv, "field 'loadFailTv' and method 'onViewClicked'");
    target.loadFailTv = Utils.castView(view, R.id.load_fail_tv, "field 'loadFailTv'", TextView.class);
    viewLoadFailTv = view;
    // Both clickable views call the same onViewClicked, passing the tapped view, so the activity
    // must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", NestedScrollView.class);
    target.oilCardRv = Utils.findRequiredViewAsType(source, R.id.oil_card_rv, "field 'oilCardRv'", RecyclerView.class);
    target.noCardTv = Utils.findRequiredViewAsType(source, R.id.no_card_tv, "field 'noCardTv'", TextView.class);
    target.setMealRv = Utils.findRequiredViewAsType(source, R.id.set_meal_rv, "field 'setMealRv'", RecyclerView.class);
    target.setMealNameTv = Utils.findRequiredViewAsType(source, R.id.set_meal_name_tv, "field 'setMealNameTv'", TextView.class);
    target.adviceMoneyTv = Utils.findRequiredViewAsType(source, R.id.advice_money_tv, "field 'adviceMoneyTv'", TextView.class);
    target.monthsTv = Utils.findRequiredViewAsType(source, R.id.months_tv, "field 'monthsTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    target.planTimeTv = Utils.findRequiredViewAsType(source, R.id.plan_time_tv, "field 'planTimeTv'", TextView.class);
    // The order button is looked up only for its click and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargePackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadFailTv = null;
    target.contentSv = null;
    target.oilCardRv = null;
    target.noCardTv = null;
    target.setMealRv = null;
    target.setMealNameTv = null;
    target.adviceMoneyTv = null;
    target.monthsTv = null;
    target.discountTv = null;
    target.couponTv = null;
    target.planTimeTv = null;

    // Removing the listeners drops the views' references, through the anonymous listeners, to the
    // activity.
    viewLoadFailTv.setOnClickListener(null);
    viewLoadFailTv = null;
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
