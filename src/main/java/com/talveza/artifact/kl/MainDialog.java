/*
 * Overlays an inflated layout on a given ViewGroup: show adds it, hide removes it, and its button
 * opens DialogReqistActivity. The overlay is inflated once in the constructor and reused, so show
 * must not be called twice without hide in between.
 */
package com.talveza.artifact.kl;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talveza.artifact.R;

public class MainDialog {
    ViewGroup vp;
    View dialog;

    View bt,cancel;
    public MainDialog(ViewGroup vp) {
        this.vp = vp;
        dialog = View.inflate(vp.getContext(), R.layout.main_dialog, null);
        // consume clicks so they don't reach the views underneath
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        bt = dialog.findViewById(R.id.bt);
        cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only detaches the overlay, so show can attach the same view again.
                hide();
            }
        });

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bt.getContext(),DialogReqistActivity.class);
                // The context comes from a view rather than a known activity, so a new task flag
                // is added before starting.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bt.getContext().startActivity(intent);
            }
        });

    }

    public void show() {
        // Adding a view that already has a parent throws, so this needs a matching hide first.
        vp.addView(dialog);
    }

    public void hide() {
        vp.removeView(dialog);
    }



}
