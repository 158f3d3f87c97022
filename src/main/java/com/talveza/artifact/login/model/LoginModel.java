package com.talveza.artifact.login.model;

import com.talveza.artifact.common.base.BaseModel;

/**
 * Reply of login and registration: the login token and the account's phone number.
 */
public class LoginModel extends BaseModel {

    private String token;
    private String phone;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }
}
