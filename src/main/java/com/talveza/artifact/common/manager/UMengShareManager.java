package com.talveza.artifact.common.manager;

import android.app.Activity;
import android.content.Context;

import com.talveza.artifact.common.utils.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares web pages through the Umeng share SDK.
 */
public class UMengShareManager {

    /**
     * Shares the page url with title and description to platform; context must be an Activity.
     * imgUrl is the page's thumbnail address; an empty one sends no thumbnail.
     */
    public static void shareWeb(final Context context, String url, String title, String description,
                                String imgUrl, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        if (!StringUtils.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(context, imgUrl));
        }
        new ShareAction((Activity) context)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastManager.showToast(context, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastManager.showToast(context, "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastManager.showToast(context, "分享已取消");
                    }
                })
                .share();
    }
}
