/*
 * Finds the call and email rows in the activity's layout and routes their clicks to onViewClicked.
 * The rows are kept in fields so unbind can detach their listeners and release them. Both
 * listeners debounce repeated taps, so a quick double tap triggers only one call to onViewClicked.
 */
package com.talveza.artifact.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
  private ServiceCenterActivity target;

  /**
   * Holds the call row so its listener can be removed on unbind.
   */
  private View view2131296398;

  /**
   * Holds the email row for the same reason.
   */
  private View view2131296483;

  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming onViewClicked if the layout has no call row.
    view = Utils.findRequiredView(source, R.id.call_ll, "method 'onViewClicked'");
    view2131296398 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // cannot start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_ll, "method 'onViewClicked'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCenterActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners stops the views from keeping a reference to the released activity.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
