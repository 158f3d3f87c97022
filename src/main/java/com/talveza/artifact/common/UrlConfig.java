package com.talveza.artifact.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Server addresses and the parameters every request carries. BASE_URL is a setting: the system
 * property "artifact.server" points the app at the API server (by default the stand-in from stubs/
 * on this machine).
 */
public class UrlConfig {

    public static final String BASE_URL = System.getProperty("artifact.server", "http://127.0.0.1:8090/");

    /** 注册协议 */
    public static final String REGISTER_AGREEMENT = BASE_URL + "page/agreement";
    /** 公告详情, followed by the notice id */
    public static final String NOTICE_ID = BASE_URL + "page/notice?id=";
    /** 加油计划 */
    public static final String ADD_OIL_PLAN = BASE_URL + "page/oilPlan";

    /**
     * A new mutable map with the parameters that every request carries.
     */
    public static Map<String, String> getCommonMap() {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "android");
        return map;
    }
}
