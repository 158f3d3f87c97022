/*
 * Fills the sixteen view fields of the order details screen, which are thirteen text views, two
 * linear layouts and a scroll view, from its layout by id. Each lookup uses the field name in the
 * error text, so a missing id or wrong view type fails with a message naming that field. unbind
 * drops the target first and then nulls every field, so a second call throws instead of repeating
 * the work.
 */
package com.talveza.artifact.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is the search root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Lookups run in declaration order; the first missing id stops binding with an exception.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.oilNoTv = Utils.findRequiredViewAsType(source, R.id.oil_no_tv, "field 'oilNoTv'", TextView.class);
    target.packageTv = Utils.findRequiredViewAsType(source, R.id.package_tv, "field 'packageTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    // Bound even when the screen has no discount to show; its row is the preferential layout bound
    // further down.
    target.preferentialMoneyTv = Utils.findRequiredViewAsType(source, R.id.preferential_money_tv, "field 'preferentialMoneyTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.placeTimeTv = Utils.findRequiredViewAsType(source, R.id.place_time_tv, "field 'placeTimeTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.oilStatusTv = Utils.findRequiredViewAsType(source, R.id.oil_status_tv, "field 'oilStatusTv'", TextView.class);
    // A container rather than a text view, bound so the whole oil-status row can be shown or
    // hidden.
    target.oilStatusLl = Utils.findRequiredViewAsType(source, R.id.oil_status_ll, "field 'oilStatusLl'", LinearLayout.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.pay_way_tv, "field 'payWayTv'", TextView.class);
    target.payWay1Tv = Utils.findRequiredViewAsType(source, R.id.pay_way1_tv, "field 'payWay1Tv'", TextView.class);
    // The container for the discount row, bound separately from its amount text.
    target.preferentialLl = Utils.findRequiredViewAsType(source, R.id.preferential_ll, "field 'preferentialLl'", LinearLayout.class);
    // The scroll view that wraps the details is bound as well.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so released views are not held through
    // the activity.
    target.nameTv = null;
    target.oilNoTv = null;
    target.packageTv = null;
    target.totalMoneyTv = null;
    target.preferentialMoneyTv = null;
    target.payMoneyTv = null;
    target.orderNoTv = null;
    target.placeTimeTv = null;
    target.payTimeTv = null;
    target.statusTv = null;
    target.oilStatusTv = null;
    target.oilStatusLl = null;
    target.payWayTv = null;
    target.payWay1Tv = null;
    target.preferentialLl = null;
    target.sv = null;
  }
}
