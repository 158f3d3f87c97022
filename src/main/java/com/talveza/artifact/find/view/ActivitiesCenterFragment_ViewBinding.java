/*
 * Binds the fragment's RecyclerView field by id from the given root view and sets it back to null
 * on unbind.
 */
package com.talveza.artifact.find.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class ActivitiesCenterFragment_ViewBinding implements Unbinder {
  private ActivitiesCenterFragment target;

  public ActivitiesCenterFragment_ViewBinding(ActivitiesCenterFragment target, View source) {
    this.target = target;

    target.activity_center_rv = Utils.findRequiredViewAsType(source, R.id.find_activity_center_rv, "field 'activity_center_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivitiesCenterFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_center_rv = null;
  }
}
