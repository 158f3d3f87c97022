/*
 * Assigns the activity's list and refresh fields from the inflated views and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set when it runs.
 */
package com.talveza.artifact.find.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talveza.artifact.R;

public class ActivitiesCenterActivity_ViewBinding implements Unbinder {
  private ActivitiesCenterActivity target;

  public ActivitiesCenterActivity_ViewBinding(ActivitiesCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitiesCenterActivity_ViewBinding(ActivitiesCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivitiesCenterActivity target = this.target;
    // unbind may run only once, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.refresh = null;
  }
}
