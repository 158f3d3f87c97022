/*
 * Loads one page of news and hands it to the attached NewsView. getAllNews adds the page number to
 * the common request parameters and subscribes to NetWorks.getAllNews. A response coded 200 goes
 * to the view; any other code shows its message as a toast when present, and transport errors are
 * toasted too. setNewsView must be called before a response arrives, and detachView clears the
 * view.
 */
package com.talveza.artifact.find.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.find.impl.NewsView;
import com.talveza.artifact.find.model.NewsModel;

import java.util.Map;

public class NewsPresenter extends BasePresenter {
    /**
     * Set through setNewsView; null before that call and after detachView.
     */
    private NewsView newsView;

    public NewsPresenter(Context context) {
        super(context);
    }

    public void setNewsView(NewsView newsView) {
        this.newsView = newsView;
    }

    @Override
    protected void detachView() {
        newsView = null;
    }

    /**
     * 获取所有资讯List
     */
    public void getAllNews(final Context context, int currPage) {
        // Page number is added on top of the shared parameters from UrlConfig.getCommonMap.
        Map<String, String> params = UrlConfig.getCommonMap();
        params.put("currPage", String.valueOf(currPage));
        NetWorks.getInstance().getAllNews(context, params, new MyObserver<NewsModel>() {
            @Override
            public void onNext(NewsModel newsModel) {
                try {
                    if (200 == newsModel.getCode()) {
                        // If the view is null here, the NullPointerException is caught below and
                        // only printed.
                        newsView.onGetNewsData(newsModel);
                    } else {
                        // A failure code without a message ends silently.
                        if (newsModel.getMsg() != null) {
                            ToastManager.showToast(context, newsModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network or parsing failures reach this path rather than onNext.
                ToastManager.showToast(context, throwable);
            }
        });
    }
}
