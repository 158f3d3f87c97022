/*
 * Loads one page of news through NetWorks for the discovery screen. A reply with code 200 goes to
 * the FindView as data followed by a loading-state call; another code shows the server's message;
 * a network error shows a toast and, when a view is still attached, its failure state. setFindView
 * must come before a reply, and detachView clears it.
 */
package com.talveza.artifact.find.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.find.impl.FindView;
import com.talveza.artifact.find.model.NewsModel;

import java.util.Map;

public class FindPresenter extends BasePresenter {
    private FindView findView;

    public FindPresenter(Context context) {
        super(context);
    }

    public void setFindView(FindView findView) {
        this.findView = findView;
    }

    @Override
    protected void detachView() {
        findView = null;
    }

    /**
     * 获取资讯List
     */
    public void getAllNews(final Context context, int currPage) {
        Map<String, String> params = UrlConfig.getCommonMap();
        params.put("currPage", String.valueOf(currPage));
        NetWorks.getInstance().getAllNews(context, params, new MyObserver<NewsModel>() {
            @Override
            public void onNext(NewsModel newsModel) {
                try {
                    if (200 == newsModel.getCode()) {
                        // Data first, then onGetDataLoading(true), so the page is in place before
                        // the load state changes.
                        findView.onGetNewsData(newsModel);
                        findView.onGetDataLoading(true);
                    } else {
                        ToastManager.showToast(context, newsModel.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception in these callbacks, one from a detached view included, is
                    // printed and the reply dropped.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, e);
                // Shows the retry view; its retry asks for page 1 again.
                if (findView != null) {
                    findView.onNetLoadingFail();
                }
            }
        });
    }
}
