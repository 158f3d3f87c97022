/*
 * Connects HomeSetMealFragment's rvOilSetMeal field to the RecyclerView with id rvOilSetMeal
 * inside the root view it is given, and detaches it on unbind.
 */
package com.talveza.artifact.home.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

/**
 * Binds the package grid. It is required, unbind nulls it, and a second unbind throws.
 */
public class HomeSetMealFragment_ViewBinding implements Unbinder {
  private HomeSetMealFragment target;

  public HomeSetMealFragment_ViewBinding(HomeSetMealFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a RecyclerView, and
    // the quoted field name goes into that failure's message.
    target.rvOilSetMeal = Utils.findRequiredViewAsType(source, R.id.rvOilSetMeal, "field 'rvOilSetMeal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSetMealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so the null check above catches any repeated unbind.
    this.target = null;

    target.rvOilSetMeal = null;
  }
}
