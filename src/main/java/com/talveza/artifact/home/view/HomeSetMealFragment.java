/*
 * Shows the oil set-meal packages as a two-column grid in the home screen's set-meal tab. initView
 * registers the view with the presenter and requests the packages, and onGetHomeRechargeData
 * builds or refreshes the grid. A tap on a package checks login, records an analytics event with
 * the package details and opens the recharge activity with them.
 */
package com.talveza.artifact.home.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BasePresenterFragment;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.home.adapter.OilSetMealAdapter;
import com.talveza.artifact.home.impl.HomeSetMealView;
import com.talveza.artifact.home.model.HomeModel;
import com.talveza.artifact.home.presenter.HomeSetMealPresenter;
import com.talveza.artifact.login.view.RegisterOrLoginActivity;

import java.util.HashMap;
import java.util.Map;

public class HomeSetMealFragment extends BasePresenterFragment<HomeSetMealPresenter> implements HomeSetMealView {
    @BindView(R.id.rvOilSetMeal)
    RecyclerView rvOilSetMeal;

    /**
     * Made with the first accepted response, and later responses pass new items to it through
     * setList.
     */
    private OilSetMealAdapter oilSetMealAdapter;

    @Override
    protected HomeSetMealPresenter setPresenter() {
        return new HomeSetMealPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setHomeSetMealFragmentView(this);
        mPresenter.getHomeRecharge(context);
    }

    @Override
    public void onGetDataLoading(Boolean flag) {

    }

    /**
     * 获取远程加油套餐列表
     */
    @Override
    public void onGetHomeRechargeData(HomeModel data) {
        if(data == null || data.getList1()==null || data.getList1().size() <= 0){
            return;
        }
        // The first response, or one after the view was rebuilt, builds the grid, and later
        // responses swap the data in with setList.
        if(rvOilSetMeal.getAdapter() == null){
            oilSetMealAdapter = new OilSetMealAdapter(data.getList2());
            // The grid has two columns, and the manager refuses scrolling in both directions, so
            // the grid itself never scrolls.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {//创建布局管理
                @Override
                public boolean canScrollVertically() {
                    //是否可以垂直滚动
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    //是否可以水平滚动

                    return false;
                }
            };
            rvOilSetMeal.setLayoutManager(layoutManager);//设置布局管理器

            rvOilSetMeal.setAdapter(oilSetMealAdapter);//设置adapter
            // The item is read from the adapter's current data at tap time, so after setList a tap
            // gets the new package.
            oilSetMealAdapter.setOnItemClickListener((adapter, view, position) -> onClickOilCard(oilSetMealAdapter.getData().get(position)));
        }else{
            oilSetMealAdapter.setList(data.getList2());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_set_meal;
    }
    private void onClickOilCard(HomeModel.HomeRecharge item) {
        // Logged-out users are sent to login and nothing is recorded.
        if(!BaseApplication.getInstance().isLogin()){
            UIManager.switcher(context, RegisterOrLoginActivity.class);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", item.getId());
        // The suggested amount is at least 100: 150 stays 150, while 80 or 100 become 100.
        if (item.getAdviceMoney1() > 100) {
            map.put("adviceMoney", item.getAdviceMoney1());
        } else {
            map.put("adviceMoney", 100);
        }
        map.put("isHandpick", false);
        map.put("discount",item.getDiscount());

        // The analytics call takes string values, so each value is turned into text and a null
        // value into a fixed marker. The activity still gets the original map with its typed
        // values.
        Map<String, String> bodyStringMap = new HashMap<>();
        for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
            bodyStringMap.put(stringObjectEntry.getKey(), stringObjectEntry.getValue() != null ? stringObjectEntry.getValue().toString() : "stringObjectEntry:null");
        }
        MobclickAgent.onEvent(context, "voucher_center", bodyStringMap);

        UIManager.switcher(context, map, RechargePackageActivity.class);
    }
}
