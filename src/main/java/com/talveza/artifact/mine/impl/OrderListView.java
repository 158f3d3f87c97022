package com.talveza.artifact.mine.impl;

import com.talveza.artifact.mine.model.OrderListModel;

/**
 * OilOrderListRecordPresenter passes each 200 page of orders to onGetOrderListData.
 */
public interface OrderListView {

    void onGetOrderListData(OrderListModel model);
}
