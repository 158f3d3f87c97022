/*
 * Binds the activity's web view from a source view and clears it again on unbind. The one-argument
 * constructor uses the window's decor view as the source, and unbind nulls the field and throws if
 * it is called a second time.
 */
package com.talveza.artifact.home.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class HomeAcHtmlWebActivity_ViewBinding implements Unbinder {
  private HomeAcHtmlWebActivity target;

  public HomeAcHtmlWebActivity_ViewBinding(HomeAcHtmlWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAcHtmlWebActivity_ViewBinding(HomeAcHtmlWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeAcHtmlWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
