/*
 * Butter Knife binding for OilOrderListFragment. The constructor looks up three views in source
 * and assigns them to the fragment's fields. unbind clears those fields and drops the fragment
 * reference, so a binding can be unbound only once.
 */
package com.talveza.artifact.mine.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talveza.artifact.R;

/**
 * Binds lv, refresh and noDataLl. A missing id or wrong view type throws during construction.
 */
public class OilOrderListFragment_ViewBinding implements Unbinder {
  private OilOrderListFragment target;

  public OilOrderListFragment_ViewBinding(OilOrderListFragment target, View source) {
    this.target = target;

    // The quoted field description is what the error message names when a lookup fails.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OilOrderListFragment target = this.target;
    // target is nulled below, so a second unbind call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.refresh = null;
    target.noDataLl = null;
  }
}
