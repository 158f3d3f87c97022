/*
 * Shows the first page of news in a RecyclerView as the news tab of the discovery screen. initView
 * registers this fragment with the presenter and requests page 1. onGetNewsData wraps each
 * returned model in a new adapter, replacing what the list showed. It reuses the activity list
 * layout and its view id.
 */
package com.talveza.artifact.find.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterFragment;
import com.talveza.artifact.find.adapter.NewsAdapter;
import com.talveza.artifact.find.impl.NewsView;
import com.talveza.artifact.find.model.NewsModel;
import com.talveza.artifact.find.presenter.NewsPresenter;

/**
 * 新闻列表fragment
 */

public class NewsFragment extends BasePresenterFragment<NewsPresenter> implements NewsView {

    @BindView(R.id.find_activity_center_rv)
    RecyclerView activity_center_rv;

    @Override
    protected NewsPresenter setPresenter() {
        return new NewsPresenter(context);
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
        // onGetNewsData.
        mPresenter.setNewsView(this);
        mPresenter.getAllNews(context, 1);
    }

    @Override
    public void onGetNewsData(NewsModel model) {
        // A new adapter and layout manager are made on every response; the model is passed on
        // unchecked.
        NewsAdapter newsAdapter = new NewsAdapter(context, model);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        activity_center_rv.setLayoutManager(layoutManager);
        activity_center_rv.setAdapter(newsAdapter);
    }
}
