package com.talveza.artifact.home.view;

import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;

/**
 * One news item: "title" names it, and "htmlUrl" carries the item's HTML content itself (not an
 * address), which is shown as a page.
 */
public class OneNewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_one_new;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("htmlUrl");

        titleManager.setTitleTxt(title);
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        if (content != null) {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
