/*
 * Fetches the latest release record and hands it to an AppSettingView. getAppVersion sends only
 * the common parameter map through NetWorks. A code-200 reply goes to the view, any other code
 * shows the server's msg as a toast, and a transport failure goes to ToastManager's Throwable
 * overload. setAppSettingView has to run before a reply can be delivered, and detachView clears
 * the view again.
 */
package com.talveza.artifact.mine.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.mine.impl.AppSettingView;
import com.talveza.artifact.mine.model.AppSettingModel;

import java.util.Map;

/**
 * Asks the server for the latest app release. Used by MainActivity at start and by
 * AppSettingActivity.
 */
public class AppSettingPresenter extends BasePresenter {

    /**
     * Null until setAppSettingView runs and again after detachView. onNext reads it without a
     * check, so a reply that arrives while it is null throws inside the try and is only printed.
     */
    private AppSettingView appSettingView;

    public AppSettingPresenter(Context context) {
        super(context);
    }

    public void setAppSettingView(AppSettingView appSettingView) {
        this.appSettingView = appSettingView;
    }

    @Override
    protected void detachView() {
        appSettingView = null;
    }

    /**
     * Sends only the common parameters. A 200 reply goes to onGetAppVersion.
     */
    public void getAppVersion() {
        Map<String, String> map = UrlConfig.getCommonMap();
        NetWorks.getInstance().getAppVersion(context, map, new MyObserver<AppSettingModel>() {
            @Override
            public void onNext(AppSettingModel model) {
                try {
                    if (200 == model.getCode()) {
                        appSettingView.onGetAppVersion(model);
                    } else {
                        ToastManager.showToast(context, model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, e);
            }
        });
    }
}
