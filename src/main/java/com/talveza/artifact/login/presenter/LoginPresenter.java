/*
 * goLogin adds phone and password to the common request parameters and sends them through the
 * shared network client, and the observer routes the reply. setLoginView must be called before a
 * reply arrives. After detachView the view is null, so a late 200 reply throws inside onNext, and
 * the catch swallows it, leaving the reply dropped quietly.
 */
package com.talveza.artifact.login.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.login.impl.LoginView;
import com.talveza.artifact.login.model.LoginModel;

import java.util.Map;

/**
 * Password login. The view hears only about 200 replies; every other code is toasted with the
 * server message.
 */
public class LoginPresenter extends BasePresenter {

    private LoginView loginView;

    public LoginPresenter(Context context) {
        super(context);
    }

    public void setLoginView(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    protected void detachView() {
        loginView = null;
    }

    /**
     * Sends phone and password; a 200 reply carries the login token and the phone.
     */
    public void goLogin(Context context, String phone, String pwd) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("password", pwd);
        // The observer receives one reply per request and keeps the passed context for its toasts.
        NetWorks.getInstance().getLogin(context, map, new MyObserver<LoginModel>() {
            @Override
            public void onNext(LoginModel result) {
                try {
                    if (200 == result.getCode()) {
                        loginView.onGetLoginData(result);
                    } else {
                        ToastManager.showToast(context, result.getMsg());
                    }

                } catch (Exception ex) {
                    // Also catches a null result and a call on a view cleared by detachView.
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // A transport failure is only toasted from the throwable; the view gets no
                // callback.
                ToastManager.showToast(context, e);
            }
        });
    }

}
