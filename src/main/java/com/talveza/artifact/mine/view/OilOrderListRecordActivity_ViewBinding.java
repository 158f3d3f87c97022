/*
 * Binds three views from the activity's layout: the order list, its refresh container, and the
 * layout shown when there is no data. Each view is looked up by id and cast to the field's type,
 * and lookup throws if one is missing. unbind nulls all three fields and releases the target.
 */
package com.talveza.artifact.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talveza.artifact.R;

public class OilOrderListRecordActivity_ViewBinding implements Unbinder {
  private OilOrderListRecordActivity target;

  public OilOrderListRecordActivity_ViewBinding(OilOrderListRecordActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OilOrderListRecordActivity_ViewBinding(OilOrderListRecordActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The empty-state layout is bound like the others, so the activity can switch it against the
    // refresh view.
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OilOrderListRecordActivity target = this.target;
    // Calling unbind a second time throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.refresh = null;
    target.noDataLl = null;
  }
}
