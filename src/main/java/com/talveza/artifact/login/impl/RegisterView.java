/*
 * Callbacks for the registration reply and the verification-code request reply.
 */
package com.talveza.artifact.login.impl;

import com.talveza.artifact.common.base.BaseModel;
import com.talveza.artifact.login.model.LoginModel;

public interface RegisterView {

    void onGetRegister(LoginModel data);

    void onGetCheckCode(BaseModel baseModel);
}
