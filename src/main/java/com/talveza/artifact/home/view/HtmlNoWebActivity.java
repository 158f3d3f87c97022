package com.talveza.artifact.home.view;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;
import com.talveza.artifact.common.utils.StringUtils;

/**
 * Web page with a title and no share action, e.g. a notice: "title" names it and "htmlUrl" is
 * loaded.
 */
public class HtmlNoWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_html_no_web;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String htmlUrl = intent.getStringExtra("htmlUrl");

        titleManager.setTitleTxt(title);
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        // Links inside the page open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        if (!StringUtils.isEmpty(htmlUrl)) {
            webView.loadUrl(htmlUrl);
        }
    }
}
