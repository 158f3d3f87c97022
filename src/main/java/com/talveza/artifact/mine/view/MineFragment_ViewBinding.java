/*
 * Binds MineFragment's fields and click handlers against the fragment's root view, passed in as
 * source. The constructor fills fifteen fields. Three of them, tvCount, llAddressInfo and
 * llVersion, are also click targets, so each is found once and then cast; the other ten click
 * targets are looked up only to attach a listener. Every click target gets its own debounced
 * listener that calls the same onViewClicked, and each listened view is kept in a field so unbind
 * can detach it. unbind clears target first, then the fragment's fields, then the listeners.
 */
package com.talveza.artifact.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talveza.artifact.R;

/**
 * Binds MineFragment's views and routes the thirteen ids of its @OnClick to onViewClicked.
 * res/values/public.xml fixes each of those ids to the value its field here is named after
 * (e.g. tvCount = 0x7f0902cc). spare_click has no case in onViewClicked, so a tap on it does
 * nothing.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; the guard there relies on it.
   */
  private MineFragment target;

  /**
   * Each view… field holds one view that received a listener and is kept only so unbind can remove
   * it. Which view each one holds is fixed by the assignments in the constructor, e.g. this one is
   * the addressInfo view.
   */
  private View view7f090056;

  private View view7f090158;

  private View view7f090168;

  private View view7f090175;

  private View view7f0901be;

  private View view7f09021a;

  private View view7f0902cc;

  private View view7f0902cd;

  private View view7f0902d1;

  private View view7f0902e8;

  private View view7f090306;

  private View view7f090307;

  private View view7f09031d;

  /**
   * Only the two-argument form exists, so the caller must supply the inflated root. Every lookup
   * is required and throws if an id is absent or a view has the wrong type, which leaves the
   * fragment partly bound.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tvMobilePhone, "field 'tvMobilePhone'", TextView.class);
    // tvCount is both a field and a click target, so it is found untyped first, cast for the
    // field, and the raw view kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvCount, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tvCount, "field 'tvCount'", TextView.class);
    view7f0902cc = view;
    // The debouncing listener ignores clicks until the main thread enables it again, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields from here to noLoginLl; none of them gets a listener.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.mine_item0 = Utils.findRequiredViewAsType(source, R.id.mine_item0, "field 'mine_item0'", TextView.class);
    target.mine_item1 = Utils.findRequiredViewAsType(source, R.id.mine_item1, "field 'mine_item1'", TextView.class);
    target.mine_item2 = Utils.findRequiredViewAsType(source, R.id.mine_item2, "field 'mine_item2'", TextView.class);
    target.mine_item3 = Utils.findRequiredViewAsType(source, R.id.mine_item3, "field 'mine_item3'", TextView.class);
    target.exit_btm = Utils.findRequiredViewAsType(source, R.id.exit_btm, "field 'exit_btm'", ImageView.class);
    target.noLoginLl = Utils.findRequiredViewAsType(source, R.id.no_login_ll, "field 'noLoginLl'", RelativeLayout.class);
    // Same find, cast and keep steps as tvCount, this time for a LinearLayout field.
    view = Utils.findRequiredView(source, R.id.llAddressInfo, "field 'llAddressInfo' and method 'onViewClicked'");
    target.llAddressInfo = Utils.castView(view, R.id.llAddressInfo, "field 'llAddressInfo'", LinearLayout.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern again for llVersion, which is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.llVersion, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.llVersion, "field 'llVersion'", LinearLayout.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopMenu = Utils.findRequiredViewAsType(source, R.id.llTopMenu, "field 'llTopMenu'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The field is viewPager but the id is vp; the error text names the field, not the id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // From here on the views are only click targets. They go into no fragment field, only into the
    // view… fields used by unbind.
    view = Utils.findRequiredView(source, R.id.addressInfo, "method 'onViewClicked'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'onViewClicked'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spare_click, "method 'onViewClicked'");
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCouponText and youhuiquan both call the same onViewClicked, so what each tap does is
    // decided there by the view's id.
    view = Utils.findRequiredView(source, R.id.tvCouponText, "method 'onViewClicked'");
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "method 'onViewClicked'");
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSheetText, "method 'onViewClicked'");
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "method 'onViewClicked'");
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuiquan, "method 'onViewClicked'");
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    MineFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped here; the views themselves are not touched.
    target.tvMobilePhone = null;
    target.tvCount = null;
    target.balance = null;
    target.count = null;
    target.mine_item0 = null;
    target.mine_item1 = null;
    target.mine_item2 = null;
    target.mine_item3 = null;
    target.exit_btm = null;
    target.noLoginLl = null;
    target.llAddressInfo = null;
    target.llVersion = null;
    target.llTopMenu = null;
    target.refresh = null;
    target.viewPager = null;

    // Clearing the listeners drops the views' references to the fragment.
    view7f090056.setOnClickListener(null);
    // Listener first, then the field, because the field is the binding's only way back to the
    // view.
    view7f090056 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f09031d.setOnClickListener(null);
    // After this last pair the binding holds no reference to any view or to the fragment.
    view7f09031d = null;
  }
}
