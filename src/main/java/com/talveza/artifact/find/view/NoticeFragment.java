/*
 * Lists platform notices in a RecyclerView as the notices tab. initView registers the fragment
 * with the presenter and requests the notice list once, with no page number. onGetNoticeData
 * replaces the list's adapter with a new one built around the result.
 */
package com.talveza.artifact.find.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterFragment;
import com.talveza.artifact.find.adapter.FindNoticeListAdapter;
import com.talveza.artifact.find.impl.NoticeView;
import com.talveza.artifact.find.model.NoticeModel;
import com.talveza.artifact.find.presenter.NoticePresenter;

/**
 * 平台告示Fragment
 */

public class NoticeFragment extends BasePresenterFragment<NoticePresenter> implements NoticeView {
    @BindView(R.id.find_notice_list_rv)
    RecyclerView find_notice_list_rv;

    @Override
    protected NoticePresenter setPresenter() {
        return new NoticePresenter(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.find_notice_list;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // The view is registered before getNoticeList so the result can reach onGetNoticeData.
        mPresenter.setNoticeView(this);
        mPresenter.getNoticeList(context);
    }

    @Override
    public void onGetNoticeData(NoticeModel model) {
        // Each response builds a new adapter and layout manager, so the list shows only the latest
        // result; the model is passed on unchecked.
        FindNoticeListAdapter noticeListAdapter = new FindNoticeListAdapter(context, model);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        find_notice_list_rv.setLayoutManager(layoutManager);
        find_notice_list_rv.setAdapter(noticeListAdapter);
        noticeListAdapter.notifyDataSetChanged();
    }
}
