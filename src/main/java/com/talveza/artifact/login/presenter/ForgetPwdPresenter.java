/*
 * Sends the three requests behind password recovery and routes each reply either to the attached
 * ForgetPwdView or to a toast. Each method starts from UrlConfig.getCommonMap(), adds its own
 * fields and passes the map to a NetWorks call with a MyObserver. A reply with code 200 goes
 * forward, any other code shows the server message, and a transport error shows the Throwable.
 * setForgetPwdView must run before checkPhoneCode or getSetLoginPwd replies arrive; detachView
 * clears the reference.
 */
package com.talveza.artifact.login.presenter;

import android.content.Context;
import android.widget.Button;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseModel;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.login.impl.ForgetPwdView;
import com.talveza.artifact.widget.CountDownButton;

import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter {

    /**
     * Receives successful check and set-password replies; null until setForgetPwdView and again
     * after detachView.
     */
    private ForgetPwdView forgetPwdView;

    public ForgetPwdPresenter(Context context) {
        super(context);
    }

    public void setForgetPwdView(ForgetPwdView forgetPwdView) {
        this.forgetPwdView = forgetPwdView;
    }

    @Override
    protected void detachView() {
        forgetPwdView = null;
    }

    /**
     * Requests a verification code for phone. Only a 200 reply starts a CountDownButton on
     * getCodeBtn, with 60 * 1000 = 60000 and 1000 as its first two arguments; any other reply
     * shows a toast and leaves the button untouched.
     */
    public void sendCode(Context context, String phone, String phoneType, Button getCodeBtn) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("type", phoneType);
        NetWorks.getInstance().getRegisterCode(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel result) {
                // Any exception raised while handling the reply, including one from the view
                // callback, is printed here and does not reach the observer.
                try {
                    if (200 == result.getCode()) {
                        new CountDownButton(60 * 1000, 1000, context, getCodeBtn, 1).start();
                    } else {
                        ToastManager.showToast(context, result.getMsg());
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, e);
            }
        });
    }

    /**
     * Sends the new password for phone. In this flow it runs only from
     * ForgetPwdActivity.onGetCheckCode, after checkPhoneCode has succeeded.
     */
    public void getSetLoginPwd(Context context, String phone, String pwd) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("password", pwd);
        NetWorks.getInstance().getSetLoginPwd(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel result) {
                try {
                    if (200 == result.getCode()) {
                        forgetPwdView.onGetForgetPwd(result);
                    } else {
                        ToastManager.showToast(context, result.getMsg());
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, e);
            }
        });
    }

    /**
     * Verifies userCode for phone. A 200 reply hands control to the view's onGetCheckCode, while
     * any other code ends the flow with a toast.
     */
    public void checkPhoneCode(Context context, String phone, String userCode) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("userCode", userCode);
        NetWorks.getInstance().checkPhoneCode(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel result) {
                try {
                    if (200 == result.getCode()) {
                        forgetPwdView.onGetCheckCode(result);
                    } else {
                        ToastManager.showToast(context, result.getMsg());
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, e);
            }
        });
    }

}
