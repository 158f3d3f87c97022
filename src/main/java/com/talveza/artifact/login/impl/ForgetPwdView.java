/*
 * Callbacks for the forgotten-password reply and the verification-code reply.
 */
package com.talveza.artifact.login.impl;

import com.talveza.artifact.common.base.BaseModel;

public interface ForgetPwdView {

    void onGetForgetPwd(BaseModel result);

    void onGetCheckCode(BaseModel result);
}
