/*
 * Looks up the pager, the three indicator images and mFour in GuideActivity's layout and assigns
 * them to its fields; unbind clears them again. The one-argument constructor searches from the
 * window's decor view. A missing id or a view of the wrong type makes the lookup throw.
 */
package com.talveza.artifact.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    target.mFirst = Utils.findRequiredViewAsType(source, R.id.mFirst, "field 'mFirst'", ImageView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.mSecond, "field 'mSecond'", ImageView.class);
    target.mThird = Utils.findRequiredViewAsType(source, R.id.mThird, "field 'mThird'", ImageView.class);
    target.mFour = Utils.findRequiredViewAsType(source, R.id.mFour, "field 'mFour'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.mFirst = null;
    target.mSecond = null;
    target.mThird = null;
    target.mFour = null;
  }
}
