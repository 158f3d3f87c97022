/*
 * getWelcomeOpenImg sends only the common request parameters through the shared network client,
 * and the observer picks the view callback from the reply. setWelcomeView must be called first,
 * and detachView clears it. Every non-200 reply and every network error ends in onFailData, each
 * after a toast. A 200 reply ends only in onSuccessData.
 */
package com.talveza.artifact.login.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.login.impl.WelcomeView;
import com.talveza.artifact.login.model.WelcomeModel;

import java.util.Map;

/**
 * Fetches the splash screen's opening image. A 200 reply goes to onSuccessData; any other reply or
 * a network failure goes to onFailData, so the splash countdown starts either way.
 */
public class WelcomePresenter extends BasePresenter {

    private WelcomeView welcomeView;

    public WelcomePresenter(Context context) {
        super(context);
    }

    public void setWelcomeView(WelcomeView welcomeView) {
        this.welcomeView = welcomeView;
    }

    @Override
    protected void detachView() {
        welcomeView = null;
    }

    public void getWelcomeOpenImg(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        NetWorks.getInstance().getWelcomeOpenImg(context, map, new MyObserver<WelcomeModel>() {
            @Override
            public void onNext(WelcomeModel result) {
                try {
                    if (200 == result.getCode()) {
                        welcomeView.onSuccessData(result);
                    } else {
                        // The server message is toasted before onFailData, so the user sees why
                        // the image is absent.
                        ToastManager.showToast(context, result.getMsg());
                        welcomeView.onFailData();
                    }

                } catch (Exception ex) {
                    // An exception thrown from onSuccessData is swallowed here too, and then
                    // onFailData is not called.
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, e);
                // A separate try keeps a view cleared by detachView from throwing out of the error
                // callback.
                try {
                    welcomeView.onFailData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

}
