/*
 * Settings screen that shows the installed version name and checks for updates on demand. initView
 * has to attach this activity to the presenter before any click, because the presenter reports
 * back through onGetAppVersion. That method turns the server's version strings and the installed
 * one into numbers with AppUtils.versionNumber and decides between a forced update, an optional
 * one, or none. It then either builds an UpdateAppBean for UpdateAppManager's dialog or toasts
 * that the app is current.
 */
package com.talveza.artifact.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterActivity;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.utils.AppUtils;
import com.talveza.artifact.mine.impl.AppSettingView;
import com.talveza.artifact.mine.model.AppSettingModel;
import com.talveza.artifact.mine.presenter.AppSettingPresenter;
import com.talveza.artifact.update.UpdateAppManager;
import com.talveza.artifact.update.model.UpdateAppBean;

/**
 * Description: 设置. Shows the installed version; the update row asks the server for the latest
 * release and offers it in UpdateAppManager's dialog, decided as in MainActivity.
 */
public class AppSettingActivity extends BasePresenterActivity<AppSettingPresenter> implements AppSettingView {
    @BindView(R.id.version_tv)
    TextView versionTv;

    @Override
    public AppSettingPresenter setPresenter() {
        return new AppSettingPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setAppSettingView(this);
        titleManager.setTitleTxt("设置");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // Prefixes v to the version name, e.g. 1.2.3 is shown as v1.2.3.
        versionTv.setText("v" + AppUtils.getVersionName(context));
    }

    @OnClick(R.id.check_update_ll)
    public void onViewClicked(View view) {
        mPresenter.getAppVersion();
    }

    @Override
    public void onGetAppVersion(AppSettingModel data) {
        // Without an app record there is nothing to compare, so the tap gives no feedback at all.
        if (data == null || data.getApp() == null) {
            return;
        }
        try {
            // Same rule as MainActivity: below minVersion the update is forced; below version,
            // updateSign "0" makes it optional and "1" forced.
            int newVersion = AppUtils.versionNumber(data.getApp().getVersion());
            int minVersion = AppUtils.versionNumber(data.getApp().getMinVersion());
            int cVersion = AppUtils.versionNumber(AppUtils.getVersionName(context));
            // Example: if versionNumber yields 3 for the installed version, 4 for the minimum and
            // 5 for the latest, the dialog is forced; with 4 installed, updateSign 0 gives an
            // optional dialog. An updateSign other than 0 or 1 shows neither a dialog nor a toast.
            if (cVersion < minVersion) {
                showUpdateDialog(data, true);
            } else if (cVersion < newVersion) {
                if (data.getApp().getUpdateSign().equals("0")) {
                    showUpdateDialog(data, false);
                } else if (data.getApp().getUpdateSign().equals("1")) {
                    showUpdateDialog(data, true);
                }
            } else {
                // Reached when the installed number equals or exceeds the latest one.
                ToastManager.showToast(context, "已是最新版本");
            }
        } catch (Exception e) {
            // Anything thrown while reading or comparing the versions is printed, and the tap ends
            // without feedback.
            e.printStackTrace();
        }
    }

    /**
     * constraint sets both hideDialog and constraint, so a forced update and an optional one
     * differ only in this flag.
     */
    private void showUpdateDialog(AppSettingModel data, boolean constraint) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setNewApkUrl(data.getApp().getUrl());
        updateAppBean.setNewVersion(data.getApp().getVersion());
        updateAppBean.setNewContent(data.getApp().getMsg());
        updateAppBean.setHideDialog(constraint);
        updateAppBean.setConstraint(constraint);
        new UpdateAppManager().showDialogFragment(context, updateAppBean);
    }
}
