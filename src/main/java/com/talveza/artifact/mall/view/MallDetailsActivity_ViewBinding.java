/*
 * Finds the goods id text view under the given root, stores it in the activity's field, and clears
 * that field again on unbind.
 */
package com.talveza.artifact.mall.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

/**
 * Binds the goods id view of MallDetailsActivity; unbind may be called only once.
 */
public class MallDetailsActivity_ViewBinding implements Unbinder {
  private MallDetailsActivity target;

  public MallDetailsActivity_ViewBinding(MallDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MallDetailsActivity_ViewBinding(MallDetailsActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.goodsIdTv = Utils.findRequiredViewAsType(source, R.id.goods_id_tv, "field 'goodsIdTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MallDetailsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIdTv = null;
  }
}
