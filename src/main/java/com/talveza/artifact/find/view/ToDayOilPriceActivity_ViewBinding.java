/*
 * Fills ToDayOilPriceActivity's six text fields (four price labels, the province and the time)
 * from the inflated layout. It also sends clicks on the province selector to onViewClicked. The
 * one-argument constructor searches the window's decor view, while the two-argument one accepts
 * any root. unbind clears the fields and the selector's listener and may run only once.
 */
package com.talveza.artifact.find.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class ToDayOilPriceActivity_ViewBinding implements Unbinder {
  private ToDayOilPriceActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View selectProvincesView;

  public ToDayOilPriceActivity_ViewBinding(ToDayOilPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToDayOilPriceActivity_ViewBinding(final ToDayOilPriceActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.price98Tv = Utils.findRequiredViewAsType(source, R.id.price_98_tv, "field 'price98Tv'", TextView.class);
    target.price95Tv = Utils.findRequiredViewAsType(source, R.id.price_95_tv, "field 'price95Tv'", TextView.class);
    target.price92Tv = Utils.findRequiredViewAsType(source, R.id.price_92_tv, "field 'price92Tv'", TextView.class);
    target.price0Tv = Utils.findRequiredViewAsType(source, R.id.price_0_tv, "field 'price0Tv'", TextView.class);
    target.provincesTv = Utils.findRequiredViewAsType(source, R.id.provinces_tv, "field 'provincesTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_provinces_ll, "method 'onViewClicked'");
    selectProvincesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no argument here, because only one view is routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ToDayOilPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price98Tv = null;
    target.price95Tv = null;
    target.price92Tv = null;
    target.price0Tv = null;
    target.provincesTv = null;
    target.timeTv = null;

    // The listener is removed before the reference is dropped, so later clicks do not reach the
    // unbound activity.
    selectProvincesView.setOnClickListener(null);
    selectProvincesView = null;
  }
}
