/*
 * Butter Knife binding for RechargeFragment. The constructor looks up each @BindView view by id
 * and casts it to the field's type, failing with the quoted field name if the view is missing or
 * of the wrong type. It also attaches a DebouncingOnClickListener to the four @OnClick views, each
 * forwarding to onViewClicked. unbind nulls the fragment's view fields and removes those
 * listeners; it works once, and a second call throws IllegalStateException.
 */
package com.talveza.artifact.recharge.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talveza.artifact.R;
import com.talveza.artifact.widget.GardViewForScrollView;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * The four click views are kept here so unbind can remove their listeners. Of them, only more is
   * also a field of the fragment.
   */
  private View moreView;
  private View addCardView;
  private View sureBtnView;
  private View receiveCardView;
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.gv, "field 'rechargeMoney'", GardViewForScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title'", TextView.class);
    target.addOilCardView = Utils.findRequiredViewAsType(source, R.id.add_oil_card_ll, "field 'addOilCardView'", LinearLayout.class);
    target.oilCardRv = Utils.findRequiredViewAsType(source, R.id.oil_card_rv, "field 'oilCardRv'", RecyclerView.class);
    target.oilCardView = Utils.findRequiredViewAsType(source, R.id.oil_card_view, "field 'oilCardView'", LinearLayout.class);
    View view;
    // more is both a bound field and a click target, so one lookup serves both: castView checks
    // its type, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.count_price = Utils.findRequiredViewAsType(source, R.id.count_price, "field 'count_price'", TextView.class);
    target.economize = Utils.findRequiredViewAsType(source, R.id.economize, "field 'economize'", TextView.class);
    // add_card, sure_btn and receive_card are click targets only, so they are found without a cast
    // and never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.add_card, "method 'onViewClicked'");
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive_card, "method 'onViewClicked'");
    receiveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails at this check rather than
    // later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rechargeMoney = null;
    target.title = null;
    target.addOilCardView = null;
    target.oilCardRv = null;
    target.oilCardView = null;
    target.more = null;
    target.count_price = null;
    target.economize = null;

    // Removing each listener stops the views from keeping a reference to the fragment through the
    // forwarding lambdas.
    moreView.setOnClickListener(null);
    moreView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    receiveCardView.setOnClickListener(null);
    receiveCardView = null;
  }
}
