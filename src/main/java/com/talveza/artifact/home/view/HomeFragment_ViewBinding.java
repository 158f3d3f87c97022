/*
 * Connects HomeFragment's seven bound fields to views found under the source view, and later
 * clears them. The constructor looks each one up by id and type and fails when a view is missing
 * or of another type, so the layout must contain all seven. unbind nulls every field and throws if
 * the bindings were already cleared.
 */
package com.talveza.artifact.home.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talveza.artifact.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.trTopMenuGv = Utils.findRequiredViewAsType(source, R.id.trTopMenuGv, "field 'trTopMenuGv'", GridView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.btn_mall_list = Utils.findRequiredViewAsType(source, R.id.btn_mall_list, "field 'btn_mall_list'", TextView.class);
    target.btn_set_meal = Utils.findRequiredViewAsType(source, R.id.btn_set_meal, "field 'btn_set_meal'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind call fails at the
    // check above.
    this.target = null;

    target.refresh = null;
    target.banner = null;
    target.banner2 = null;
    target.trTopMenuGv = null;
    target.sv = null;
    target.btn_mall_list = null;
    target.btn_set_meal = null;
  }
}
