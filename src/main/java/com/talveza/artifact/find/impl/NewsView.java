/*
 * Callback through which NewsPresenter delivers news data coded 200.
 */
package com.talveza.artifact.find.impl;

import com.talveza.artifact.find.model.NewsModel;

/**
 * Describe: 视图View
 */
public interface NewsView {
    void onGetNewsData(NewsModel data);
}
