/*
 * Connects OneNewActivity's webView field to the WebView with id webView and releases it on
 * unbind.
 */
package com.talveza.artifact.home.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

/**
 * Binds the web view of OneNewActivity; unbind may be called only once.
 */
public class OneNewActivity_ViewBinding implements Unbinder {
  private OneNewActivity target;

  public OneNewActivity_ViewBinding(OneNewActivity target) {
    // The decor view is the search root, which covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OneNewActivity_ViewBinding(OneNewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OneNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's webView is null, so its code must not touch the view once unbind
    // has run.
    target.webView = null;
  }
}
