/*
 * Finds the list view and refresh layout in the activity's view tree, assigns them to its fields,
 * and nulls them again on unbind.
 */
package com.talveza.artifact.mine.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talveza.artifact.R;

public class OilManagerActivity_ViewBinding implements Unbinder {
  private OilManagerActivity target;

  public OilManagerActivity_ViewBinding(OilManagerActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public OilManagerActivity_ViewBinding(OilManagerActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OilManagerActivity target = this.target;
    // A second unbind fails here instead of silently touching a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.refresh = null;
  }
}
