/*
 * Contact-us screen with two tap targets. Tapping the call row requests CALL_PHONE through
 * RxPermissions. If it is granted, a confirm dialog starts a direct call to the support number. If
 * it is refused, a hint dialog appears, worded by whether the system can still ask again. Tapping
 * the email row copies the support address to the clipboard and confirms with a toast.
 */
package com.talveza.artifact.mine.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;
import com.talveza.artifact.common.manager.DialogManager;
import com.talveza.artifact.common.manager.ToastManager;

import io.reactivex.functions.Consumer;

/**
 * Description: 联系我们
 */
public class ServiceCenterActivity extends BaseActivity {
    private RxPermissions rxPermissions;//权限申请

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("联系我们");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // Created in initView so it exists before any click handler can use it.
        rxPermissions = new RxPermissions(this);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_service_center;
    }


    @OnClick({R.id.call_ll, R.id.email_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_ll:
                // requestEach emits one Permission per permission asked for, here exactly one, and
                // reports refusal instead of throwing.
                rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            DialogManager.getServiceCallDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // ACTION_CALL dials without further user input, which is why
                                    // the grant above is needed first.
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    // Hyphens are removed from the number, so a value written like
                                    // 400-800-1234 becomes tel:4008001234.
                                    Uri data = Uri.parse("tel:" + getString(R.string.call_number).replace("-", ""));
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            }).show();
                        } else {
                            // True means the user refused without choosing never to be asked
                            // again, so a later tap can prompt again.
                            if (permission.shouldShowRequestPermissionRationale) {//普通拒绝
                                DialogManager.showSureHintDialog(context, "您拒接访问电话权限，同意后方可联系客服", null);
                            } else {//拒绝并且勾选“不在询问”
                                // The system will no longer prompt, so the hint points the user to
                                // the app's permission settings.
                                DialogManager.showSureHintDialog(context, "您拒接访问电话权限，请在设置-应用-" + getString(R.string.app_name) + "-权限中打开电话权限", null);
                            }
                        }
                    }
                });
                break;
            case R.id.email_ll:
                // Copies the support address rather than opening a mail app; the toast confirms
                // the copy.
                copyToClipboard(context, getString(R.string.call_email));
                ToastManager.showToast(context, "邮箱复制成功");
                break;
        }
    }

    private void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A plain-text clip with a null label; setting it replaces the current clipboard content.
        ClipData mClipData = ClipData.newPlainText(null, text);
        cm.setPrimaryClip(mClipData);
    }
}
