/*
 * Callbacks by which a presenter gives the discovery screen news pages, loading state, a load
 * failure and a single news item.
 */
package com.talveza.artifact.find.impl;

import com.talveza.artifact.find.model.NewsModel;
import com.talveza.artifact.find.model.OneNewModel;

/**
 * Describe: 发现视图View
 */
public interface FindView {
    void onGetNewsData(NewsModel model);

    void onGetDataLoading(boolean isDataAvailable);

    void onNetLoadingFail();

    void onOneNew(OneNewModel oneNewModel);
}
