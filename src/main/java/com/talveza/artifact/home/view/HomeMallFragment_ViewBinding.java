/*
 * Connects the mall fragment's two sort buttons and its list to views in the source by id and
 * type, and throws if one is missing. unbind nulls the three fields and throws on a second call.
 */
package com.talveza.artifact.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class HomeMallFragment_ViewBinding implements Unbinder {
  private HomeMallFragment target;

  public HomeMallFragment_ViewBinding(HomeMallFragment target, View source) {
    this.target = target;

    target.recommended = Utils.findRequiredViewAsType(source, R.id.recommended, "field 'recommended'", TextView.class);
    target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", TextView.class);
    target.homeMallContent = Utils.findRequiredViewAsType(source, R.id.home_mall_content, "field 'homeMallContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.recommended = null;
    target.sales = null;
    target.homeMallContent = null;
  }
}
