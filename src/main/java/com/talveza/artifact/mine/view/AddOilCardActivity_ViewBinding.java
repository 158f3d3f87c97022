/*
 * Wires AddOilCardActivity to its layout. The constructor looks up the two inputs and the CNPC
 * radio button by id and installs the confirm listener, and unbind reverses both. The one-argument
 * constructor binds against the activity's decor view, so it has to run after the layout is in
 * place.
 */
package com.talveza.artifact.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

/**
 * Binds AddOilCardActivity's inputs and routes the confirm button to onViewClicked.
 */
public class AddOilCardActivity_ViewBinding implements Unbinder {
  private AddOilCardActivity target;

  /**
   * Kept only so unbind can remove the listener installed on the confirm button.
   */
  private View viewSureBtn;

  public AddOilCardActivity_ViewBinding(AddOilCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOilCardActivity_ViewBinding(final AddOilCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws here, leaving the
    // activity partly bound.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.cardNoEdt = Utils.findRequiredViewAsType(source, R.id.card_no_edt, "field 'cardNoEdt'", EditText.class);
    target.cnpcRb = Utils.findRequiredViewAsType(source, R.id.cnpc_rb, "field 'cnpcRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    viewSureBtn = view;
    // Debounced, so a double tap sends one add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOilCardActivity target = this.target;
    // Unbinding twice is rejected rather than ignored; target is cleared first so the guard trips
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdt = null;
    target.cardNoEdt = null;
    target.cnpcRb = null;

    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
