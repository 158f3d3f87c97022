/*
 * Callbacks through which RechargePresenter passes successful responses and a loading flag to the
 * recharge screen.
 */
package com.talveza.artifact.recharge.impl;

import com.talveza.artifact.home.model.HomeModel;
import com.talveza.artifact.home.model.RechargeOrderModel;
import com.talveza.artifact.mine.model.MineModel;

public interface RechargeView {
    void onGetOilListData(MineModel model);
    void onGetRechargeList(HomeModel homeModel);
    void onGetDataLoading(boolean isLoading);
    void onGetRecharge(RechargeOrderModel model);
}
