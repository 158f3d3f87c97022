package com.talveza.artifact.common.base;

/**
 * The fields every server reply carries: code (200 = success) and msg.
 */
public class BaseModel {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
