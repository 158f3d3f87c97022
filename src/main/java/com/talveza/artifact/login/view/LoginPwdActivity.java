/*
 * Password login screen for the phone number passed in the starting intent under the key "phone".
 * The password typed here and that phone go to LoginPresenter.goLogin, and the presenter answers
 * through onGetLoginData. That callback hides the keyboard, stores the token and account on
 * BaseApplication, opens MainActivity and finishes this screen. The login button follows the
 * watched password field through onInputEmptyChanged, and the checkbox switches the password
 * between plain and masked text.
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
import com.talveza.artifact.common.base.BasePresenterActivity;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.AppUtils;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.login.impl.LoginView;
import com.talveza.artifact.login.model.LoginModel;
import com.talveza.artifact.login.presenter.LoginPresenter;
import com.talveza.artifact.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class LoginPwdActivity extends BasePresenterActivity<LoginPresenter> implements LoginView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.pwd_edt)
    ClearEditText pwdEdt;
    @BindView(R.id.pwd_check_box)
    CheckBox pwdCheckBox;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.back_pwd)
    TextView back_pwd;
    @BindView(R.id.back_left)
    ImageView back_left;

    /**
     * Starts as "", but getStringExtra returns null when the intent has no "phone" extra, so after
     * initView this can be null.
     */
    private String phone = "";

    @Override
    public LoginPresenter setPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initView() {
        super.initView();

        // Registers this activity as the presenter's LoginView, so a successful goLogin can reach
        // onGetLoginData.
        mPresenter.setLoginView(this);

        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }

        back_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The word beside the back icon does what the icon does.
        findViewById(R.id.back_left_txt).setOnClickListener(v -> back_left.performClick());

        phoneTv.setText(phone);

        pwdCheckBox.setOnCheckedChangeListener(this);

        // The forgot-password link hands the current phone to ForgetPwdActivity in a map under
        // "phone", so that screen can reuse it.
        back_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("phone", phone);
                UIManager.switcher(context, mapParams, ForgetPwdActivity.class);
            }
        });

        //给输入框添加文字改变事件
        watchEditText(pwdEdt);

    }

    /**
     * Driven by the text watching set up with watchEditText on the password field; a blank field
     * leaves the button disabled.
     */
    @Override
    protected void onInputEmptyChanged(boolean notNull) {
        //判断当前输入框是否为空
        loginBtn.setEnabled(notNull);
    }

    @OnClick(R.id.login_btn)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.login_btn) {
            // Trimming means a password of only spaces, such as "   ", is rejected here, and the
            // value sent below also has its leading and trailing spaces removed.
            if (StringUtils.isEmpty(this.pwdEdt.getText().toString().trim())) {
                ToastManager.showToast(context, "请正确输入登录密码");
                return;
            }
            mPresenter.goLogin(context, phone, pwdEdt.getText().toString().trim());
        }

    }

    @Override
    public void onGetLoginData(LoginModel data) {

        AppUtils.hintKbTwo(context);

        // The login token and the phone are stored; a stored token counts as logged in.
        BaseApplication.getInstance().setToken(data.getToken());
        BaseApplication.getInstance().setAccount(data.getPhone());

        // Finishing after the switch takes this screen off the back stack, so Back from the main
        // screen does not return to the password form.
        UIManager.switcher(context, MainActivity.class);
        finish();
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
}
