/*
 * Callback contract the recharge screen implements; its presenter calls back with plan lists, oil
 * card data, placed orders, usable coupons and expected arrival times, plus loading and failure
 * signals.
 */
package com.talveza.artifact.home.impl;

import com.talveza.artifact.home.model.DialogOilPlanTime;
import com.talveza.artifact.home.model.HomeModel;
import com.talveza.artifact.home.model.RechargeOrderModel;
import com.talveza.artifact.mine.model.CouponsListModel;
import com.talveza.artifact.mine.model.MineModel;

public interface RechargeView {
	void onGetDataLoading(boolean loading);

	void onNetLoadingFail();

	void onGetRechargeList(HomeModel model);

	void onGetOilListData(MineModel model);

	void onGetRecharge(RechargeOrderModel rechargeOrderModel);

	void onGetCouponsListData(CouponsListModel model);

	void onOilPlanTime(DialogOilPlanTime time);
}
