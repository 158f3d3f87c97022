/*
 * Drives registration, which covers requesting an SMS code, checking it and creating the account.
 * Replies go either to the attached RegisterView or to a toast. Each request starts from
 * UrlConfig.getCommonMap(), adds its own fields and goes through NetWorks with a MyObserver. The
 * observer passes only code 200 onward, shows the server message for other codes and shows the
 * Throwable on transport errors. setRegisterView must run before checkPhoneCode or goRegister
 * replies arrive, and detachView clears the reference.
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
import com.talveza.artifact.common.utils.SystemUtil;
import com.talveza.artifact.login.impl.RegisterView;
import com.talveza.artifact.login.model.LoginModel;
import com.talveza.artifact.widget.CountDownButton;

import java.util.Map;

public class RegisterPresenter extends BasePresenter {

    /**
     * Target of successful check and register replies; null before setRegisterView and after
     * detachView.
     */
    private RegisterView registerView;

    public RegisterPresenter(Context context) {
        super(context);
    }

    public void setRegisterView(RegisterView registerView) {
        this.registerView = registerView;
    }

    @Override
    protected void detachView() {
        registerView = null;
    }

    /**
     * The caller supplies the type value. On a 200 reply a CountDownButton is started on
     * getCodeBtn, with 60000 and 1000 as its first two arguments; any other reply only shows the
     * server message.
     */
    public void sendCode(Context context, String phone, String phoneType, Button getCodeBtn) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("type", phoneType);
        NetWorks.getInstance().getRegisterCode(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel result) {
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
     * Creates the account. tag is sent as inviterId and SystemUtil's device brand as channel. The
     * reply is parsed as a LoginModel and handed whole to onGetRegister.
     */
    public void goRegister(Context context, String phone, String pwd, String tag) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("password", pwd);
        map.put("inviterId", tag);
        map.put("channel", SystemUtil.getDeviceBrand());
        NetWorks.getInstance().getRegister(context, map, new MyObserver<LoginModel>() {
            @Override
            public void onNext(LoginModel result) {
                // An exception thrown while handling the reply, for example from onGetRegister, is
                // printed here instead of propagating.
                try {
                    if (200 == result.getCode()) {
                        registerView.onGetRegister(result);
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
     * Checks userCode against phone; only a 200 reply reaches onGetCheckCode.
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
                        registerView.onGetCheckCode(result);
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
