/*
 * checkPhone adds the phone to the common request parameters and sends them through the shared
 * network client, and the observer filters the reply by code. setRegisterView must be called
 * before the reply arrives. detachView nulls the view, so a reply that lands afterwards throws
 * inside onNext and is swallowed by the catch.
 */
package com.talveza.artifact.login.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseModel;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.login.impl.RegisterOrLoginView;

import java.util.Map;

/**
 * Asks the server whether a phone number is registered. The server answers 200 for a new number and
 * 402 for a registered one; both reach the view. Any other code is toasted with the server message.
 */
public class RegisterOrLoginPresenter extends BasePresenter {

    private RegisterOrLoginView registerOrLoginView;

    public RegisterOrLoginPresenter(Context context) {
        super(context);
    }

    public void setRegisterView(RegisterOrLoginView registerOrLoginView) {
        this.registerOrLoginView = registerOrLoginView;
    }

    @Override
    protected void detachView() {
        registerOrLoginView = null;
    }

    public void checkPhone(Context context, String phone) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        NetWorks.getInstance().checkPhone(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel result) {
                try {
                    // Both codes reach the same callback, so the view must read getCode itself to
                    // tell a new number from a registered one.
                    if (200 == result.getCode() || 402 == result.getCode()) {
                        registerOrLoginView.onGetCheckPhone(result);
                    } else {
                        ToastManager.showToast(context, result.getMsg());
                    }

                } catch (Exception ex) {
                    // Also covers a null result and a view already cleared by detachView.
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // On a network failure the view is never called, so anything it shows while
                // waiting stays as it was.
                ToastManager.showToast(context, e);
            }
        });
    }

}
