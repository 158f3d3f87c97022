/*
 * Requests one page of recharge orders and hands it to an OrderListView. The two public entry
 * points differ only in the filter they put into a fresh common map, a cardId or a status. Both
 * funnel into getOrderList, which adds the token and the page number and sends the request. The
 * presenter keeps no paging state, so the caller tracks which page comes next.
 */
package com.talveza.artifact.mine.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.mine.impl.OrderListView;
import com.talveza.artifact.mine.model.OrderListModel;

import java.util.Map;

/**
 * Pages of the user's recharge orders, either of one card (OilOrderListRecordActivity) or of one
 * status (OilOrderListFragment). currPage starts at 1.
 */
public class OilOrderListRecordPresenter extends BasePresenter {

    /**
     * Set by setOrderListView and cleared by detachView; the success path calls it without a
     * check.
     */
    private OrderListView orderListView;

    public OilOrderListRecordPresenter(Context context) {
        super(context);
    }

    public void setOrderListView(OrderListView orderListView) {
        this.orderListView = orderListView;
    }

    @Override
    protected void detachView() {
        orderListView = null;
    }

    /**
     * The orders of the card cardId.
     */
    public void getOrderListData(Context context, String cardId, int currPage) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("cardId", cardId);
        getOrderList(context, map, currPage);
    }

    /**
     * The orders of one status: -1 all, 0 in progress, 1 completed.
     */
    public void getStatusOrderListData(Context context, int status, int currPage) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // Concatenation turns the int into its decimal text, e.g. status -1 is sent as "-1".
        map.put("status", "" + status);
        getOrderList(context, map, currPage);
    }

    private void getOrderList(final Context context, Map<String, String> map, int currPage) {
        map.put("token", BaseApplication.getInstance().getToken());
        // The page number is sent as text too, e.g. 2 becomes "2"; the presenter neither checks
        // nor remembers it.
        map.put("currPage", "" + currPage);
        NetWorks.getInstance().getOrderList(context, map, new MyObserver<OrderListModel>() {
            @Override
            public void onNext(OrderListModel model) {
                try {
                    if (200 == model.getCode()) {
                        // The page is delivered exactly as received; appending to or replacing the
                        // shown list is up to the view.
                        orderListView.onGetOrderListData(model);
                    } else {
                        ToastManager.showToast(context, model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, e);
            }
        });
    }
}
