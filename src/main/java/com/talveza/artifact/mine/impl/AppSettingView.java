package com.talveza.artifact.mine.impl;

import com.talveza.artifact.mine.model.AppSettingModel;

/**
 * AppSettingPresenter passes a 200 reply of the version check to onGetAppVersion.
 */
public interface AppSettingView {

    void onGetAppVersion(AppSettingModel data);
}
