/*
 * Binds the news fragment's RecyclerView field, found under the find_activity_center_rv id of the
 * shared layout, and sets it back to null on unbind.
 */
package com.talveza.artifact.find.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.activity_center_rv = Utils.findRequiredViewAsType(source, R.id.find_activity_center_rv, "field 'activity_center_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_center_rv = null;
  }
}
