/*
 * Binds MainActivity's indicator field to the FragmentIndicator with id R.id.indicator and clears
 * it on unbind; a second unbind throws IllegalStateException because target is already null.
 */
package com.talveza.artifact.login.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;
import com.talveza.artifact.widget.FragmentIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a FragmentIndicator.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", FragmentIndicator.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
  }
}
