/*
 * Finds the WebView with id webView and stores it in the activity's webView field. The lookup uses
 * the given source, or the activity's decor view for the one-argument constructor. unbind clears
 * that field and throws if called again.
 */
package com.talveza.artifact.login.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class UserPrivacyActivity_ViewBinding implements Unbinder {

    private UserPrivacyActivity target;

    public UserPrivacyActivity_ViewBinding(UserPrivacyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserPrivacyActivity_ViewBinding(UserPrivacyActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or its view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        UserPrivacyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
