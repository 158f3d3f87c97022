/*
 * Shows one status tab of the user's orders, page by page, through OilOrderListRecordPresenter.
 * newInstance stores the status in the fragment arguments, and initView reads it back. initView
 * also registers this fragment as the presenter's OrderListView, wires pull-to-refresh and
 * load-more, and requests the first page. Replies arrive in onGetOrderListData, which replaces or
 * appends rows. currentPage is shared by both listeners and that callback: the listeners request
 * it and the callback advances it.
 */
package com.talveza.artifact.mine.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterFragment;
import com.talveza.artifact.mine.adapter.OrderListAdapter;
import com.talveza.artifact.mine.impl.OrderListView;
import com.talveza.artifact.mine.model.OrderListModel;
import com.talveza.artifact.mine.presenter.OilOrderListRecordPresenter;

/**
 * One tab of 加油订单: the user's orders of one status (-1 all, 0 in progress, 1 completed), paged
 * like OilOrderListRecordActivity.
 */
public class OilOrderListFragment extends BasePresenterFragment<OilOrderListRecordPresenter> implements OrderListView {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;//无数据展示
    private OrderListAdapter adapter;
    /**
     * Used when the fragment was created without arguments or without the "status" key.
     */
    private int status = -1;
    /**
     * Page number the next request asks for. Refresh resets it to 1, and only onGetOrderListData
     * moves it forward.
     */
    private int currentPage = 1;

    /**
     * Passes status through the arguments Bundle, which the framework keeps when it re-creates the
     * fragment.
     */
    public static OilOrderListFragment newInstance(int status) {
        OilOrderListFragment fragment = new OilOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OilOrderListRecordPresenter setPresenter() {
        return new OilOrderListRecordPresenter(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_oil_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered before any request so that every reply reaches onGetOrderListData.
        mPresenter.setOrderListView(this);
        if (getArguments() != null) {
            status = getArguments().getInt("status", -1);
        }
        adapter = new OrderListAdapter(context);
        lv.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the reply replaces the current rows instead of adding to them.
                currentPage = 1;
                mPresenter.getStatusOrderListData(context, status, currentPage);
                // The refresh spinner closes after 2000 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage already points one past the last non-empty page, so no increment
                // happens here. After an empty reply it stayed put, and the same page is requested
                // again.
                mPresenter.getStatusOrderListData(context, status, currentPage);
                refreshLayout.finishLoadMore(2000);
            }
        });
        // First load, for page 1.
        mPresenter.getStatusOrderListData(context, status, currentPage);
    }

    @Override
    public void onGetOrderListData(OrderListModel model) {
        // As in OilOrderListRecordActivity: an empty first page shows the no-data view, page 1
        // replaces the rows, later pages append, and currentPage advances only after rows arrive.
        if (model.getList().size() <= 0 && currentPage == 1) {
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            if (1 == currentPage) {
                adapter.setDates(model.getList());
            } else {
                adapter.addDatas(model.getList());
            }
            // E.g. an empty page 3 leaves the list unchanged and currentPage at 3, so the next
            // load-more asks for page 3 again.
            if (model.getList().size() > 0) {
                currentPage++;
            }
        }
    }
}
