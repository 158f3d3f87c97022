package com.talveza.artifact.mine.impl;

import com.talveza.artifact.mine.model.MessageNewModel;
import com.talveza.artifact.mine.model.MineInfoModel;
import com.talveza.artifact.mine.model.MineModel;

/**
 * MinePresenter passes false to onGetDataLoading from initLoadingView, true once user data has
 * arrived or from setLoadingView (nothing to load), and calls onNetLoadingFail when a request
 * errors.
 */
public interface MineView {

    void onGetDataLoading(boolean isLoading);

    void onNetLoadingFail();

    void onGetMineData(MineModel model);

    void onGetNewMessage(MessageNewModel model);

    void onGetMineInfo(MineInfoModel model);
}
