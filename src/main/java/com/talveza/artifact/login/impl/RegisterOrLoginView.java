/*
 * Callbacks for phone-check and registration replies; RegisterOrLoginPresenter forwards phone
 * checks coded 200 or 402.
 */
package com.talveza.artifact.login.impl;

import com.talveza.artifact.common.base.BaseModel;
import com.talveza.artifact.login.model.LoginModel;

public interface RegisterOrLoginView {

    void onGetCheckPhone(BaseModel model);

    void onGetRegister(LoginModel result);
}
