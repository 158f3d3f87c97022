/*
 * LoginPresenter calls onGetLoginData only with replies whose code is 200.
 */
package com.talveza.artifact.login.impl;

import com.talveza.artifact.login.model.LoginModel;

public interface LoginView {

    void onGetLoginData(LoginModel data);
}
