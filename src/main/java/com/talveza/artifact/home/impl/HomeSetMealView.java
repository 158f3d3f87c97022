/*
 * Callback contract through which a presenter delivers recharge plans and loading state.
 */
package com.talveza.artifact.home.impl;

import com.talveza.artifact.home.model.HomeModel;

public interface HomeSetMealView {
	void onGetHomeRechargeData(HomeModel model);

	void onGetDataLoading(Boolean loading);
}
