/*
 * Screen for setting a new login password after SMS verification of a phone number passed in by
 * the starting Intent. A code is requested as soon as the view is built. Pressing the login button
 * first checks that both fields are filled, then calls checkPhoneCode. Its success calls
 * onGetCheckCode, which sends the typed password through getSetLoginPwd. That success calls
 * onGetForgetPwd, which opens LoginPwdActivity with the phone and closes this screen. The checkbox
 * switches the password field between masked and plain text.
 */
package com.talveza.artifact.login.view;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseModel;
import com.talveza.artifact.common.base.BasePresenterActivity;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.login.impl.ForgetPwdView;
import com.talveza.artifact.login.presenter.ForgetPwdPresenter;
import com.talveza.artifact.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BasePresenterActivity<ForgetPwdPresenter> implements ForgetPwdView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.code_edt)
    ClearEditText codeEdt;
    @BindView(R.id.get_code_btn)
    Button getCodeBtn;
    @BindView(R.id.pwd_edt)
    ClearEditText pwdEdt;
    @BindView(R.id.pwd_check_box)
    CheckBox pwdCheckBox;
    @BindView(R.id.login_btn)
    Button loginBtn;

    /**
     * Phone number used by every request. initView replaces it with the "phone" extra, which is
     * null when the extra is absent.
     */
    private String phone = "";

    @Override
    public ForgetPwdPresenter setPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered before sendCode so that presenter replies have a view to call.
        mPresenter.setForgetPwdView(this);
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }

        phoneTv.setText(phone);
        pwdCheckBox.setOnCheckedChangeListener(this);
        watchEditText(codeEdt);
        watchEditText(pwdEdt);
        // Requests a code immediately with type "2"; the get-code button repeats the same request.
        mPresenter.sendCode(context, phone, "2", getCodeBtn);
    }

    @Override
    protected void onInputEmptyChanged(boolean enable) {
        loginBtn.setEnabled(enable);
    }

    @Override
    public void onGetForgetPwd(BaseModel result) {
        // On success it toasts that the new password is set and asks the user to log in again,
        // then passes the phone to the login screen.
        if (result.getCode() == 200) {
            ToastManager.showToast(context, "设置新密码成功，请重新登录");
            Map<String, Object> mapSend = new HashMap<>();
            mapSend.put("phone", phone);
            UIManager.switcher(context, mapSend, LoginPwdActivity.class);
            finish();
        }
    }

    @Override
    public void onGetCheckCode(BaseModel result) {
        // The password is read when the check reply arrives, so any edit made while the check was
        // in flight is what gets sent.
        mPresenter.getSetLoginPwd(context, phone, pwdEdt.getText().toString());
    }

    @OnClick({R.id.get_code_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_btn:
                mPresenter.sendCode(context, phone, "2", getCodeBtn);
                break;
            case R.id.login_btn:
                // An empty code or an empty password stops here with a prompt toast, and nothing
                // is sent.
                if (StringUtils.isEmpty(codeEdt.getText().toString())) {
                    ToastManager.showToast(context, "请输入短信验证码");
                    return;
                }
                if (StringUtils.isEmpty(pwdEdt.getText().toString())) {
                    ToastManager.showToast(context, "请设置新密码");
                    return;
                }
                mPresenter.checkPhoneCode(context, phone, codeEdt.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            pwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation method changes.
        pwdEdt.setSelection(pwdEdt.getText().length());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forget_pwd;
    }
}
