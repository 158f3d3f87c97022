/*
 * Connects and disconnects the activity's single image field. The one-argument constructor
 * searches the window's decor view, the two-argument one searches a given root by id, and unbind
 * clears the field.
 */
package com.talveza.artifact.kl;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class DialogReqistActivity_ViewBinding implements Unbinder {
  private DialogReqistActivity target;

  public DialogReqistActivity_ViewBinding(DialogReqistActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogReqistActivity_ViewBinding(DialogReqistActivity target, View source) {
    this.target = target;

    target.home_dialog_img = Utils.findRequiredViewAsType(source, R.id.home_dialog_img, "field 'home_dialog_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogReqistActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_dialog_img = null;
  }
}
