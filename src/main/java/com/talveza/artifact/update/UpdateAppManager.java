package com.talveza.artifact.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talveza.artifact.R;
import com.talveza.artifact.update.model.UpdateAppBean;

/**
 * Shows the "new version" dialog. "Update" opens the apk address with ACTION_VIEW. A forced
 * update (constraint) has no "later" button, cannot be cancelled and stays open after "update".
 */
public class UpdateAppManager {

    public void showDialogFragment(final Context context, final UpdateAppBean bean) {
        final boolean constraint = bean.isConstraint();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.update_title, bean.getNewVersion()))
                .setMessage(bean.getNewContent())
                .setCancelable(!constraint)
                .setPositiveButton(R.string.update_now, null);
        if (!constraint) {
            builder.setNegativeButton(R.string.update_later, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!constraint);
        dialog.show();
        // Set after show so that a forced update's dialog is not dismissed by the button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApkUrl(context, bean.getNewApkUrl());
                if (!constraint) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void openApkUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
