package com.talveza.artifact.login.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseActivity;

/**
 * Titled page with a back arrow that shows the server's privacy policy.
 */
public class UserPrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_privacy;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("隐私政策");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // Links inside the page open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(UrlConfig.BASE_URL + "page/privacy");
    }
}
