/*
 * Looks up the version text and the update row by id and hooks the row's click to onViewClicked;
 * unbind clears the field and the listener. The one-argument constructor binds against the decor
 * view, so it has to run after the layout is inflated.
 */
package com.talveza.artifact.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

/**
 * Binds the version text and routes the update row to onViewClicked.
 */
public class AppSettingActivity_ViewBinding implements Unbinder {
  private AppSettingActivity target;

  /**
   * Held only so unbind can detach the listener from the update row.
   */
  private View checkUpdateView;

  public AppSettingActivity_ViewBinding(AppSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
    this.target = target;

    View view;
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_update_ll, "method 'onViewClicked'");
    checkUpdateView = view;
    // Debounced, so a double tap sends one version request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppSettingActivity target = this.target;
    // Guards against a second unbind; this.target is cleared before the views, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;

    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
