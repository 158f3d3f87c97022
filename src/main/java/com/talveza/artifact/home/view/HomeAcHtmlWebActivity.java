package com.talveza.artifact.home.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;
import com.talveza.artifact.common.utils.StringUtils;

/**
 * Web page of a home menu button: loads the "url" it gets. The caller passes no title, so the
 * title bar shows the page's own title.
 */
public class HomeAcHtmlWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_home_ac_html_web;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        String url = getIntent().getStringExtra("url");

        // Links inside the page open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleManager.setTitleTxt(title);
            }
        });
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
