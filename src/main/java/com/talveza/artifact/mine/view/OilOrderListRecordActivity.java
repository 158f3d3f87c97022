/*
 * Shows the paged order history for the card id passed in the "oilCardId" extra. currentPage is
 * the next page to request: refresh resets it to 1, load-more requests it as is, and
 * onGetOrderListData advances it only after a non-empty page. Page 1 replaces the adapter's rows
 * and later pages append to them. When page 1 comes back empty, an empty-state view replaces the
 * list.
 */
package com.talveza.artifact.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterActivity;
import com.talveza.artifact.mine.adapter.OrderListAdapter;
import com.talveza.artifact.mine.impl.OrderListView;
import com.talveza.artifact.mine.model.OrderListModel;
import com.talveza.artifact.mine.presenter.OilOrderListRecordPresenter;

/**
 * Description: 订单记录
 */
public class OilOrderListRecordActivity extends BasePresenterActivity<OilOrderListRecordPresenter> implements OrderListView {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;//无数据展示
    private OrderListAdapter adapter;
    /**
     * Holds "" until initView reads the extra; getStringExtra gives null when the extra is absent.
     */
    private String oilCardId = "";
    /**
     * Starts at 1, the first page requested.
     */
    private int currentPage = 1;

    @Override
    public OilOrderListRecordPresenter setPresenter() {
        return new OilOrderListRecordPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setOrderListView(this);
        titleManager.setTitleTxt("订单记录");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        Intent intent = getIntent();
        if (intent != null) {
            oilCardId = intent.getStringExtra("oilCardId");
        }
        adapter = new OrderListAdapter(context);
        lv.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the rows instead of appending to them.
                currentPage = 1;
                mPresenter.getOrderListData(context, oilCardId, currentPage);
                // The spinner stops after a fixed 2000 ms, whatever the state of the request.
                refreshLayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage already points past the last page loaded, because onGetOrderListData
                // increments it after each non-empty reply.
                mPresenter.getOrderListData(context, oilCardId, currentPage);
                refreshLayout.finishLoadMore(2000);
            }
        });
        mPresenter.getOrderListData(context, oilCardId, currentPage);
    }

    @Override
    public void onGetOrderListData(OrderListModel model) {
        // The empty view appears only for an empty first page; an empty later page just means the
        // end was reached.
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
            // Example: page 1 returns 10 rows, so currentPage becomes 2; if page 2 returns none,
            // it stays 2 and load-more asks for page 2 again.
            if (model.getList() != null && model.getList().size() > 0) {
                currentPage++;
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oil_order_record;
    }
}
