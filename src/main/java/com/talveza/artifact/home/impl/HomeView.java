/*
 * Callback contract for the home screen: a presenter pushes banner, announcement loop and grid
 * data through it, plus loading state and a network-failure signal.
 */
package com.talveza.artifact.home.impl;

import com.talveza.artifact.home.model.HomeBannerModel;
import com.talveza.artifact.home.model.HomeCardvMode;
import com.talveza.artifact.home.model.HomeLoopModel;

public interface HomeView {
	void onGetHomeBannerData(HomeBannerModel model);

	void onGetHomeLoopData(HomeLoopModel model);

	void onGetDataLoading(boolean loading);

	void onNetLoadingFail();

	void onGetHomeGvData(HomeCardvMode homeCardvMode);
}
