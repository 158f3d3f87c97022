/*
 * Looks up the tab strip and view pager by id in the activity's layout, stores them in its fields,
 * and clears both fields on unbind. Lookup fails with an exception if either id is missing or has
 * a different view type.
 */
package com.talveza.artifact.mine.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talveza.artifact.R;

public class OilOrderListActivity_ViewBinding implements Unbinder {
  private OilOrderListActivity target;

  public OilOrderListActivity_ViewBinding(OilOrderListActivity target) {
    // The decor view serves as the search root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public OilOrderListActivity_ViewBinding(OilOrderListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OilOrderListActivity target = this.target;
    // Unbinding twice throws rather than clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
