/*
 * Builds and shows the app's dialogs in two styles. The hint dialogs are AlertDialogs shown at
 * once, and they report their buttons through IOnClickListener. The service-call and share dialogs
 * are plain Dialogs in the CommonDialog style, returned unshown so the caller decides when to call
 * show(); each of their action buttons dismisses the dialog before running the caller's
 * View.OnClickListener. logoutDialog builds on showHintDialog: confirming empties the token and
 * account held by BaseApplication, then cycles the visible fragments through pause and resume so
 * they redraw for the logged-out state.
 */
package com.talveza.artifact.common.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialogs.
 */
public class DialogManager {

    /** The two buttons of a hint dialog. */
    public interface IOnClickListener {
        /**
         * Called after the positive button; the AlertDialog closes itself on either button, so
         * listeners need not dismiss it.
         */
        void onConfirm();

        /**
         * Only showHintDialog calls this; the single-button dialog never does.
         */
        void onCancel();
    }

    /**
     * Shows msg with "确定" (onConfirm) and "取消" (onCancel).
     */
    public static void showHintDialog(Context context, String msg, final IOnClickListener listener) {
        // listener must be non-null here, because both buttons call it without a check.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /**
     * Shows msg with the single button "确定", which calls onConfirm of listener (may be null).
     */
    public static void showSureHintDialog(Context context, String msg, final IOnClickListener listener) {
        // With no negative button, pressing back closes this dialog without any callback.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .show();
    }

    /**
     * A dialog (not yet shown) with the service number; its call button runs callListener.
     */
    public static Dialog getServiceCallDialog(Context context, final View.OnClickListener callListener) {
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.dialog_service_call);
        TextView numberTv = dialog.findViewById(R.id.dialog_call_number);
        // The number shown comes from the call_number string resource, so changing it needs no
        // code change.
        numberTv.setText(context.getString(R.string.call_number));
        dialog.findViewById(R.id.dialog_call_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_call_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then runs callListener with the tapped view; callListener must
                // be non-null.
                dialog.dismiss();
                callListener.onClick(v);
            }
        });
        // Not shown yet: the caller calls show().
        return dialog;
    }

    /**
     * A bottom dialog (not yet shown) with the share targets WeChat, Moments and QQ; each runs its
     * listener.
     */
    public static Dialog getShareDialog(Context context, View.OnClickListener weChatListener,
                                        View.OnClickListener momentsListener, View.OnClickListener qqListener) {
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.dialog_share);
        Window window = dialog.getWindow();
        // getWindow() can return null, so the bottom gravity and full width are only applied when
        // a window exists; together they pin the dialog to the bottom edge across the whole screen
        // width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setShareItem(dialog, R.id.dialog_share_wechat, weChatListener);
        setShareItem(dialog, R.id.dialog_share_moments, momentsListener);
        setShareItem(dialog, R.id.dialog_share_qq, qqListener);
        dialog.findViewById(R.id.dialog_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Wires one share target: the tap dismisses the dialog, then forwards the tapped view to
     * listener, which must be non-null.
     */
    private static void setShareItem(final Dialog dialog, int id, final View.OnClickListener listener) {
        dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
    }

    /**
     * Asks to log out. Confirming clears the token and the account, and the fragments on screen
     * are paused and resumed so that they show the logged-out state (they re-read it in onResume).
     */
    public static void logoutDialog(final Activity activity) {
        showHintDialog(activity, "确定要退出登录吗？", new IOnClickListener() {
            @Override
            public void onConfirm() {
                // An empty token is what BaseApplication.isLogin reads as logged out.
                BaseApplication.getInstance().setToken("");
                BaseApplication.getInstance().setAccount("");
                ToastManager.showToast(activity, "已退出登录");
                refreshShownFragments(activity);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private static void refreshShownFragments(Activity activity) {
        // Only a FragmentActivity has a support FragmentManager; for any other activity the login
        // state is cleared but nothing is refreshed.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // Iterates over a copy so the transactions committed in the loop do not touch the list
        // being walked.
        List<Fragment> fragments = new ArrayList<>(fm.getFragments());
        for (Fragment fragment : fragments) {
            View view = fragment.getView();
            // Only fragments that are resumed and actually visible are cycled; the others re-read
            // the state when they next resume.
            if (fragment.isResumed() && view != null && view.isShown()) {
                // Capping the lifecycle at STARTED runs the fragment's onPause, and raising it
                // back to RESUMED runs onResume; commitNow applies each step at once, so the pair
                // completes before the next fragment is handled.
                fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
                fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow();
            }
        }
    }
}
