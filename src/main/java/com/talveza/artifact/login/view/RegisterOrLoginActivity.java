/*
 * Screen where the user enters a phone number to go on to either login or registration. initView
 * links the presenter to this view, wires the back controls and watches the phone field so the
 * login button follows its content. A click on login checks the number locally and asks the
 * presenter whether it is registered. The answer arrives in onGetCheckPhone, which opens the
 * password login screen or the registration screen with the trimmed number under "phone". The
 * agreement text opens a web page with a fixed title and url.
 */
package com.talveza.artifact.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveza.artifact.R;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseModel;
import com.talveza.artifact.common.base.BasePresenterActivity;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.home.view.HtmlWebActivity;
import com.talveza.artifact.login.impl.RegisterOrLoginView;
import com.talveza.artifact.login.model.LoginModel;
import com.talveza.artifact.login.presenter.RegisterOrLoginPresenter;
import com.talveza.artifact.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class RegisterOrLoginActivity extends BasePresenterActivity<RegisterOrLoginPresenter> implements RegisterOrLoginView {
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.phone_edt)
    ClearEditText phoneEdt;
    @BindView(R.id.back_left)
    ImageView back_left;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register_login;
    }

    @Override
    public RegisterOrLoginPresenter setPresenter() {
        return new RegisterOrLoginPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The check-phone result comes back to this view through onGetCheckPhone.
        mPresenter.setRegisterView(this);
        back_left.setOnClickListener(view -> {
            finish();
        });
        // The word beside the back icon does what the icon does.
        findViewById(R.id.back_left_txt).setOnClickListener(v -> back_left.performClick());
        watchEditText(phoneEdt);
    }

    @OnClick({R.id.login_btn, R.id.oil_register_agreement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Only a non-blank trimmed value of exactly 11 characters passes: " 1380013800 "
                // trims to 10 and is rejected; the characters themselves are not checked to be
                // digits.
                if (StringUtils.isEmpty(phoneEdt.getText().toString().trim()) || phoneEdt.getText().toString().trim().length() != 11) {
                    ToastManager.showToast(context, "请输入正确的手机号码");
                    return;
                }
                // Sends the trimmed number; nothing navigates here, the outcome arrives later in
                // onGetCheckPhone.
                mPresenter.checkPhone(context, phoneEdt.getText().toString().trim());
                break;
            case R.id.oil_register_agreement_tv:
                Map<String, Object> map = new HashMap<>();
                map.put("title", "加油联盟用户使用协议");
                map.put("htmlUrl", UrlConfig.REGISTER_AGREEMENT);
                UIManager.switcher(context, map, HtmlWebActivity.class);
                break;
        }
    }

    @Override
    protected void onInputEmptyChanged(boolean isEmpty) {
        loginBtn.setEnabled(isEmpty);
    }

    @Override
    public void onGetCheckPhone(BaseModel model) {
        // The presenter hands on only 200 and 402: 402 leads to login, 200 to registration.
        if (model.getCode() == 402) {
            //已注册
            Map<String, Object> map = new HashMap<>();
            // The field is read again when the reply comes, so an edit made while the check was
            // pending changes the number passed on.
            map.put("phone", phoneEdt.getText().toString().trim());
            UIManager.switcher(context, map, LoginPwdActivity.class);
        } else {
            //未注册
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phoneEdt.getText().toString().trim());
            UIManager.switcher(context, map, RegisterActivity.class);
        }
    }

    @Override
    public void onGetRegister(LoginModel result) {

    }

}
