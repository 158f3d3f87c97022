/*
 * Shows a paged list of activities in a ListView inside a pull-to-refresh layout, with a footer
 * view placed below the items. initView sets up the refresh and load-more listeners and asks the
 * presenter for page 1. The presenter answers through onGetActivitiesData, which replaces or
 * appends adapter data depending on currentPage and then moves it forward. currentPage is the
 * state shared between the two listeners and that callback.
 */
package com.talveza.artifact.find.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterActivity;
import com.talveza.artifact.find.adapter.ActivitiesCenterAdapter;
import com.talveza.artifact.find.impl.ActivitiesCenterView;
import com.talveza.artifact.find.model.ActivitiesCenterModel;
import com.talveza.artifact.find.presenter.ActivitiesCenterPresenter;

/**
 * 活动中心界面
 */
public class ActivitiesCenterActivity extends BasePresenterActivity<ActivitiesCenterPresenter> implements ActivitiesCenterView {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ActivitiesCenterAdapter adapter;
    private View footerView;
    /**
     * Next page to request. It starts at 1, pull-to-refresh sets it back to 1, and it goes up by
     * one only after a response whose list is non-empty.
     */
    private int currentPage = 1;


    @Override
    public ActivitiesCenterPresenter setPresenter() {
        return new ActivitiesCenterPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_activities_center;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("活动中心");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        footerView = LayoutInflater.from(context).inflate(R.layout.fragment_find_bottom, null);
        // The footer is added before setAdapter, because older ListView versions reject footers
        // added after an adapter is set.
        list.addFooterView(footerView);
        adapter = new ActivitiesCenterAdapter(context);
        list.setAdapter(adapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting the page back to 1 makes onGetActivitiesData replace the adapter
                // contents instead of appending to them.
                currentPage = 1;
                mPresenter.getActivitiesList(context, currentPage);

                // finishRefresh(2000) closes the header after a fixed 2000 ms delay, not when the
                // response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests currentPage as it stands, which the callback has already moved past the
                // last non-empty page. For example, once page 1 returned items, currentPage is 2
                // here.
                mPresenter.getActivitiesList(context, currentPage);

                refreshLayout.finishLoadMore(2000);
            }
        });

        mPresenter.setActivitiesCenterView(this);
        // The first load passes 1 directly, matching the starting value of currentPage.
        mPresenter.getActivitiesList(context, 1);
    }

    @Override
    public void onGetActivitiesData(ActivitiesCenterModel model) {
        // While currentPage is 1, setDates replaces the list; any later page is appended with
        // addDatas. A null model changes nothing.
        if (1 == currentPage && null != model) {
            adapter.setDates(model.getList());
        } else if (null != model) {
            adapter.addDatas(model.getList());
        }
        // Only a non-empty list moves the page forward. An empty page leaves currentPage
        // unchanged, so the next load-more asks for the same page again.
        if (null != model && null != model.getList() && model.getList().size() > 0) currentPage++;
    }

}
