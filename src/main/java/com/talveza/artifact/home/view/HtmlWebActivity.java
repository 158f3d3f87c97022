package com.talveza.artifact.home.view;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;
import com.talveza.artifact.common.manager.DialogManager;
import com.talveza.artifact.common.manager.UMengShareManager;
import com.talveza.artifact.common.utils.StringUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Web page with a title: "title" names it and "htmlUrl" is loaded. When the caller also passes the
 * share keys (shareTitle, shareSonTitle, shareUrl, shareImg), a share action offers the page to
 * WeChat, Moments or QQ.
 */
public class HtmlWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.share_tv)
    TextView shareTv;

    private String shareTitle;
    private String shareSonTitle;
    private String shareUrl;
    private String shareImg;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_html_web;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String htmlUrl = intent.getStringExtra("htmlUrl");
        shareTitle = intent.getStringExtra("shareTitle");
        shareSonTitle = intent.getStringExtra("shareSonTitle");
        shareUrl = intent.getStringExtra("shareUrl");
        shareImg = intent.getStringExtra("shareImg");

        titleManager.setTitleTxt(title);
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        // Links inside the page open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        if (!StringUtils.isEmpty(htmlUrl)) {
            webView.loadUrl(htmlUrl);
        }

        // Callers add the share keys only for shareable pages; without a share URL there is no
        // share action.
        if (!StringUtils.isEmpty(shareUrl)) {
            shareTv.setVisibility(View.VISIBLE);
            shareTv.setOnClickListener(v -> share());
        } else {
            shareTv.setVisibility(View.GONE);
        }
    }

    private void share() {
        // The three targets share the same link, title, text and image.
        DialogManager.getShareDialog(
                context,
                view -> UMengShareManager.shareWeb(context, shareUrl, shareTitle, shareSonTitle, shareImg, SHARE_MEDIA.WEIXIN),
                view -> UMengShareManager.shareWeb(context, shareUrl, shareTitle, shareSonTitle, shareImg, SHARE_MEDIA.WEIXIN_CIRCLE),
                view -> UMengShareManager.shareWeb(context, shareUrl, shareTitle, shareSonTitle, shareImg, SHARE_MEDIA.QQ))
                .show();
    }
}
