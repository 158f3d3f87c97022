package com.talveza.artifact.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.talveza.artifact.common.utils.SpUtils;
import com.talveza.artifact.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Holds the login state (token and account, kept in SpUtils) and the list of open
 * activities, so that exitApp can close them all.
 */
public class BaseApplication extends Application {

    /** SpUtils key of the login token */
    private static final String KEY_TOKEN = "token";
    /** SpUtils key of the logged-in phone number, also written by RegisterActivity */
    private static final String KEY_ACCOUNT = "account";

    private static BaseApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Stores the login token; an empty token means logged out.
     */
    public void setToken(String token) {
        SpUtils.put(this, KEY_TOKEN, token);
    }

    /**
     * The login token, "" when logged out.
     */
    public String getToken() {
        return (String) SpUtils.get(this, KEY_TOKEN, "");
    }

    public boolean isLogin() {
        return !StringUtils.isEmpty(getToken());
    }

    /**
     * Stores the logged-in phone number.
     */
    public void setAccount(String account) {
        SpUtils.put(this, KEY_ACCOUNT, account);
    }

    /**
     * The logged-in phone number, "" when none is stored.
     */
    public String getAccount() {
        return (String) SpUtils.get(this, KEY_ACCOUNT, "");
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
