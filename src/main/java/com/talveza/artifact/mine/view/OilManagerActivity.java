/*
 * Shows the user's oil cards in a pull-to-refresh list whose footer row leads to adding a card.
 * The presenter loads the list and calls back onGetOilData, which keeps a non-empty result in
 * model and hands the list to the adapter. deleteOilCard turns a list position into a card id for
 * the presenter, and onDeleteOilCard reloads after a successful delete. The list also reloads on
 * each pull, on first display, and whenever a BusAddOil event arrives.
 */
package com.talveza.artifact.mine.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BasePresenterActivity;
import com.talveza.artifact.common.eventbus.BusAddOil;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.login.view.RegisterOrLoginActivity;
import com.talveza.artifact.mine.adapter.OilManagerAdapter;
import com.talveza.artifact.mine.impl.OilManagerView;
import com.talveza.artifact.mine.model.MineModel;
import com.talveza.artifact.mine.presenter.OilManagerPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 油卡管理
 */
public class OilManagerActivity extends BasePresenterActivity<OilManagerPresenter> implements OilManagerView {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private View footerView;
    private OilManagerAdapter adapter;
    private MineModel model;
    /**
     * Set to 1 when the last response held at least one card and to 0 otherwise.
     */
    private int oilFlag = 0;

    @Override
    public OilManagerPresenter setPresenter() {
        return new OilManagerPresenter(this);
    }

    /**
     * Delivered on the main thread, so the presenter is always called from the UI thread; it
     * reloads the whole list rather than inserting the new card locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusAddOil busAddOil) {//获取添加油卡的EventBus
        mPresenter.getOilManagerListData(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setOilManagerView(this);
        titleManager.setTitleTxt("我的油卡");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // Only pull-to-refresh is offered because each request fetches the whole card list at
        // once.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getOilManagerListData(context);
                // The spinner closes after a fixed 2000 ms delay, whether or not the response has
                // arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        footerView = LayoutInflater.from(context).inflate(R.layout.activity_oil_list_bottom, null);
        // The footer is added before setAdapter, which older ListView versions require for header
        // and footer views.
        lv.addFooterView(footerView);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user goes to the login screen, and this screen finishes so it is
                // rebuilt after login.
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                    finish();
                } else {
                    UIManager.switcher(context, AddOilCardActivity.class);
                }
            }
        });
        adapter = new OilManagerAdapter(context);
        lv.setAdapter(adapter);
        mPresenter.getOilManagerListData(context);
    }

    @Override
    public void onGetOilData(MineModel model) {
        // model is only replaced by a non-empty result, so positions passed to deleteOilCard index
        // the last non-empty list.
        if (model != null && model.getList() != null && model.getList().size() > 0) {
            oilFlag = 1;
            this.model = model;
        } else {
            oilFlag = 0;
        }
        // An empty list still reaches the adapter, so rows from an earlier load are replaced.
        if (model != null) {
            adapter.setDates(model.getList());
        }
    }

    @Override
    public void onDeleteOilCard() {
        ToastManager.showToast(context, "删除成功");
        mPresenter.getOilManagerListData(context);
    }

    public void deleteOilCard(int position) {
        // The position indexes the list kept from the last non-empty response.
        mPresenter.getDeleteOilCard(context, model.getList().get(position).getId());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oil_list;
    }

    @Override
    protected boolean enableEventBus() {
        // Opts this screen into event delivery, which the getEventBus subscriber needs.
        return true;
    }
}
