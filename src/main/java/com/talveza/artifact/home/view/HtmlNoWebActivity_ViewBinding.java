/*
 * Connects HtmlNoWebActivity's webView field to the WebView with id webView and disconnects it on
 * unbind.
 */
package com.talveza.artifact.home.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

/**
 * Binds the web view of HtmlNoWebActivity; unbind may be called only once.
 */
public class HtmlNoWebActivity_ViewBinding implements Unbinder {
  private HtmlNoWebActivity target;

  public HtmlNoWebActivity_ViewBinding(HtmlNoWebActivity target) {
    // The one-argument form searches the activity's whole window through its decor view, so the
    // layout must already be set or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public HtmlNoWebActivity_ViewBinding(HtmlNoWebActivity target, View source) {
    this.target = target;

    // Throws when source holds no WebView with this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HtmlNoWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
