/*
 * Connects FindFragment's fields and tab clicks to the inflated views: four single views, two
 * lists of three, and one shared click handler on the three tab labels. The tab views are kept in
 * fields so unbind can remove their listeners. unbind then clears all fields and may run only
 * once.
 */
package com.talveza.artifact.find.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talveza.artifact.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * These hold the three tab views that received listeners, so unbind can detach them.
   */
  private View activityCenterView;
  private View noticeView;
  private View newsView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.partner_tv = Utils.findRequiredViewAsType(source, R.id.partner, "field 'partner_tv'", TextView.class);
    target.partner_layout = Utils.findRequiredViewAsType(source, R.id.partner_img, "field 'partner_layout'", LinearLayout.class);
    View view;
    // Each tab id is looked up twice: here as a plain View for the click listener, and again below
    // as a TextView for textList.
    view = Utils.findRequiredView(source, R.id.activity_center, "method 'onViewClicked'");
    activityCenterView = view;
    // DebouncingOnClickListener lets several taps in quick succession call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every tab forwards the clicked view, so onViewClicked tells the tabs apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "method 'onViewClicked'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // listFilteringNull keeps argument order and skips nulls. Since findRequiredView throws
    // instead of returning null, all three lines end up at indices 0 to 2, as showLine expects.
    target.lineList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.line_1, "field 'lineList'"), 
        Utils.findRequiredView(source, R.id.line_2, "field 'lineList'"), 
        Utils.findRequiredView(source, R.id.line_3, "field 'lineList'"));
    // Same order as lineList, so index 0 pairs the activity center label with line_1.
    target.textList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_center, "field 'textList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notice, "field 'textList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.news, "field 'textList'", TextView.class));
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.refresh = null;
    target.partner_tv = null;
    target.partner_layout = null;
    target.lineList = null;
    target.textList = null;

    // Removing the listeners keeps clicks after unbind from reaching a fragment whose fields are
    // now null.
    activityCenterView.setOnClickListener(null);
    activityCenterView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    newsView.setOnClickListener(null);
    newsView = null;
  }
}
