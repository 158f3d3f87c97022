/*
 * Registration screen for the phone number passed under "phone". An SMS code is requested as soon
 * as the screen opens. On submit, the code and password must be non-empty, and
 * RegisterPresenter.checkPhoneCode then verifies the code. Success arrives in onGetCheckCode,
 * which enforces a password length of 8 to 16 before calling goRegister. The result reaches
 * onGetRegister, which either shows an error for codes 401 and 403 or stores the token and account
 * and opens MainActivity.
 */
package com.talveza.artifact.login.view;

import android.content.Intent;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BaseModel;
import com.talveza.artifact.common.base.BasePresenterActivity;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.SpUtils;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.login.impl.RegisterView;
import com.talveza.artifact.login.model.LoginModel;
import com.talveza.artifact.login.presenter.RegisterPresenter;
import com.talveza.artifact.widget.ClearEditText;

public class RegisterActivity extends BasePresenterActivity<RegisterPresenter> implements RegisterView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.pwd_edt)
    ClearEditText pwdEdt;
    @BindView(R.id.code_edt)
    ClearEditText codeEdt;

    @BindView(R.id.pwd_check_box)
    CheckBox pwdCheckBox;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.get_code_btn)
    Button getCodeBtn;
    @BindView(R.id.back_left)
    ImageView back_left;

    /**
     * Starts as "", but getStringExtra returns null when the intent has no "phone" extra, so this
     * can become null in initView.
     */
    private String phone = "";

    @Override
    public RegisterPresenter setPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        super.initView();

        // Registers this activity as the presenter's RegisterView so onGetCheckCode and
        // onGetRegister receive the results.
        mPresenter.setRegisterView(this);

        back_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The word beside the back icon does what the icon does.
        findViewById(R.id.back_left_txt).setOnClickListener(v -> back_left.performClick());

        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }

        phoneTv.setText(phone);

        pwdCheckBox.setOnCheckedChangeListener(this);

        //给输入框添加文字改变事件
        watchEditText(codeEdt);
        watchEditText(pwdEdt);

        // Requests the first SMS code on entry with the same "1" argument and button that the
        // resend button uses.
        mPresenter.sendCode(context, phone, "1", getCodeBtn);

    }

    @Override
    protected void onInputEmptyChanged(boolean notNull) {
        // notNull comes from the text watching on the code and password fields registered in
        // initView.
        loginBtn.setEnabled(notNull);
    }


    @OnClick({R.id.get_code_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_btn:
                mPresenter.sendCode(context, phone, "1", getCodeBtn);
                break;
            case R.id.login_btn:

                // These checks use untrimmed text, so a value of only spaces passes; the code is
                // trimmed only when it is sent.
                if (StringUtils.isEmpty(this.codeEdt.getText().toString())) {
                    ToastManager.showToast(context, "请输入短信验证码");
                    return;
                }

                if (StringUtils.isEmpty(this.pwdEdt.getText().toString())) {
                    ToastManager.showToast(context, "请设置密码");
                    return;
                }

                // Only the code is checked at this step; the password is checked and sent later,
                // in onGetCheckCode, after verification succeeds.
                mPresenter.checkPhoneCode(context, phone, codeEdt.getText().toString().trim());
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            //显示成明文
            pwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //显示成密文
            pwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //这个getText()得到的是Editable对象，所以它的内容是实时更新的
        pwdEdt.setSelection(pwdEdt.getText().length());
    }

    @Override
    public void onGetRegister(LoginModel data) {

        // Codes 401 and 403 share one message; any other code is handled as a successful
        // registration.
        if (data.getCode() == 401 || 403 == data.getCode()) {
            ToastManager.showToast(context, "密码必须在8-16位之间或其他错误");
        } else {

            BaseApplication.getInstance().setToken(data.getToken());
            // The phone is saved under "account" in SpUtils, the same store that login writes
            // through BaseApplication.setAccount.
            SpUtils.put(context, "account", data.getPhone());

            UIManager.switcher(context, MainActivity.class);
            // Finishing takes this screen off the back stack, so Back from the main screen does
            // not return to registration.
            finish();

        }
    }

    @Override
    public void onGetCheckCode(BaseModel baseModel) {

        // The password is not trimmed, so spaces count toward its length and are sent as typed.
        String pwd = pwdEdt.getText().toString();

        // Length 7 gives the too-short message, 17 gives the too-long message, and 8 through 16
        // pass.
        if (!(8 <= pwd.length() && pwd.length() <= 16)) {
            if (8 > pwd.length()) {
                ToastManager.showToast(context, "密码过于简单，应大于8位，包含字母与数字");
                return;
            } else {
                ToastManager.showToast(context, "密码过于复杂，应小于16位，包含字母与数字");
                return;
            }
        }

        mPresenter.goRegister(context, phone, pwd, "");

    }

}
