/*
 * Shows the first page of activities in a RecyclerView as one tab of the discovery screen.
 * initView registers this fragment with the presenter as its view and requests page 1. The
 * presenter answers through onGetActivitiesData, which builds a new adapter around the whole
 * model. No page counter is kept, so page 1 is the only page requested.
 */
package com.talveza.artifact.find.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterFragment;
import com.talveza.artifact.find.adapter.FindActivityCenterAdapter;
import com.talveza.artifact.find.impl.ActivitiesCenterView;
import com.talveza.artifact.find.model.ActivitiesCenterModel;
import com.talveza.artifact.find.presenter.ActivitiesCenterPresenter;

/**
 * 活动中心fragment
 */

public class ActivitiesCenterFragment extends BasePresenterFragment<ActivitiesCenterPresenter> implements ActivitiesCenterView {

    @BindView(R.id.find_activity_center_rv)
    RecyclerView activity_center_rv;

    @Override
    protected ActivitiesCenterPresenter setPresenter() {
        // The presenter is built from the context; the view is registered separately through
        // setActivitiesCenterView in initView.
        return new ActivitiesCenterPresenter(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.find_activity_list;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // The view is registered before the request so the presenter can deliver the result to
        // onGetActivitiesData.
        mPresenter.setActivitiesCenterView(this);
        mPresenter.getActivitiesList(context, 1);
    }

    @Override
    public void onGetActivitiesData(ActivitiesCenterModel model) {
        // Each response creates a new adapter and layout manager, so the list's previous contents
        // are replaced, not added to. The model is passed on exactly as received.
        FindActivityCenterAdapter activityAdapter = new FindActivityCenterAdapter(context, model);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        activity_center_rv.setLayoutManager(layoutManager);
        activity_center_rv.setAdapter(activityAdapter);
    }
}
