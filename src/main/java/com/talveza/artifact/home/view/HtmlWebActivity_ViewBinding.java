/*
 * Connects HtmlWebActivity's webView and shareTv fields to their views, searching the window's
 * decor view or a given root, and clears both on unbind.
 */
package com.talveza.artifact.home.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

/**
 * Binds the web view and the share action of HtmlWebActivity; unbind may be called only once.
 */
public class HtmlWebActivity_ViewBinding implements Unbinder {
  private HtmlWebActivity target;

  public HtmlWebActivity_ViewBinding(HtmlWebActivity target) {
    // The whole window is the search root, so the activity's layout has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public HtmlWebActivity_ViewBinding(HtmlWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Both lookups are required, so a layout without share_tv fails here at binding time, not
    // later when initView changes its visibility.
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HtmlWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind hits the IllegalStateException above.
    this.target = null;

    target.webView = null;
    target.shareTv = null;
  }
}
