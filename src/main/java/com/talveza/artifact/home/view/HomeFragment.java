/*
 * Builds the home screen: an image banner, a vertical notice banner, a menu grid and two child
 * tabs for the mall list and the set-meal list. initView hooks this fragment to the presenter and
 * then asks it for banner, notice and menu data, and the presenter answers through the HomeView
 * callbacks, each of which fills one widget. Pull-to-refresh and the retry after a network failure
 * repeat the same three requests. Banner, notice and menu taps build a map of extras and open a
 * page through UIManager, and menu taps need a logged-in user.
 */
package com.talveza.artifact.home.view;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talveza.artifact.R;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BasePresenterFragment;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.home.adapter.Banner2Adapter;
import com.talveza.artifact.home.adapter.ImageNetAdapter;
import com.talveza.artifact.home.adapter.TopMenuAdapter;
import com.talveza.artifact.home.impl.HomeView;
import com.talveza.artifact.home.model.HomeBannerModel;
import com.talveza.artifact.home.model.HomeCardvMode;
import com.talveza.artifact.home.model.HomeLoopModel;
import com.talveza.artifact.home.model.HomeVerticalLoopModel;
import com.talveza.artifact.home.presenter.HomePresenter;
import com.talveza.artifact.login.view.MainActivity;
import com.talveza.artifact.login.view.RegisterOrLoginActivity;
import com.talveza.artifact.mall.view.OilCardForActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页，包含商城列表与套餐列表
 */
public class HomeFragment extends BasePresenterFragment<HomePresenter> implements HomeView, View.OnClickListener {

    @BindView(R.id.home_refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner2)
    Banner banner2;
    /**
     * 顶部一级菜单
     */
    @BindView(R.id.trTopMenuGv)
    GridView trTopMenuGv;
    @BindView(R.id.sv)
    NestedScrollView sv;

    @BindView(R.id.btn_mall_list)
    TextView btn_mall_list;
    @BindView(R.id.btn_set_meal)
    TextView btn_set_meal;

    /**
     * The two tab fragments and the child manager are set in initView, and onClick relies on them
     * being set there to swap the visible tab.
     */
    private HomeMallFragment homeMallFragment;
    private HomeSetMealFragment homeSetMealFragment;
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected HomePresenter setPresenter() {
        return new HomePresenter(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    protected void initView() {
        super.initView();

        btn_mall_list.setOnClickListener(this);
        btn_set_meal.setOnClickListener(this);

        // The presenter gets this view before the requests below are sent, so replies can reach
        // the HomeView callbacks.
        mPresenter.setHomeView(this);
        // Only pull-down refresh is used, and loading more at the bottom is turned off.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout ->{
            mPresenter.getHomeBanner(context);
            mPresenter.getHomeLoop(context);
            mPresenter.getHomeGvData(context);
            // The pull indicator closes after a 2000 ms delay, whether or not the three requests
            // have answered yet.
            refreshLayout.finishRefresh(2000);
        });

        // The loading view is set up before the first three requests start.
        mPresenter.initLoadingView();
        mPresenter.getHomeBanner(context);
        mPresenter.getHomeLoop(context);
        mPresenter.getHomeGvData(context);

        homeMallFragment = new HomeMallFragment();
        homeSetMealFragment = new HomeSetMealFragment();

        // The tabs are this fragment's children, so they go with it. Both are added in one
        // transaction and the set-meal tab is hidden in it, so the mall list is the first one
        // seen. A rebuilt view takes the tabs still in the manager and shows the mall list again,
        // as its labels say.
        fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag("homeMall") == null) {
            fragmentTransaction.add(R.id.home_mall_frame, homeMallFragment, "homeMall");
            fragmentTransaction.add(R.id.home_mall_frame, homeSetMealFragment, "setMeal");
        } else {
            homeMallFragment = (HomeMallFragment) fragmentManager.findFragmentByTag("homeMall");
            homeSetMealFragment = (HomeSetMealFragment) fragmentManager.findFragmentByTag("setMeal");
            fragmentTransaction.show(homeMallFragment);
        }
        fragmentTransaction.hide(homeSetMealFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Each tab button turns itself red and the other gray, and one transaction hides the other
        // tab and shows its own, so the visible tab stays in step with the button colours.
        switch (v.getId()){
            case R.id.btn_mall_list:
                btn_mall_list.setTextColor(Color.parseColor("#EC1E1E"));
                btn_set_meal.setTextColor(Color.parseColor("#999999"));
                FragmentTransaction ft1 = fragmentManager.beginTransaction();
                ft1.hide(homeSetMealFragment);
                ft1.show(homeMallFragment);
                ft1.commit();
                break;
            case R.id.btn_set_meal:
                btn_mall_list.setTextColor(Color.parseColor("#999999"));
                btn_set_meal.setTextColor(Color.parseColor("#EC1E1E"));
                FragmentTransaction ft2 = fragmentManager.beginTransaction();
                ft2.hide(homeMallFragment);
                ft2.show(homeSetMealFragment);
                ft2.commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetDataLoading(boolean flag) {
        // A true flag means data arrived, so the refresh layout is shown and the loading manager
        // switches to content. A false flag hides the whole refreshable area and leaves the
        // loading manager as it is.
        if (flag){
            refresh.setVisibility(View.VISIBLE);
            loadingManager.networkSuccess();
        }else{
            refresh.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetHomeBannerData(HomeBannerModel model) {
        // A null model or an empty list leaves the banner as it was.
        if (model == null || model.getList() == null || model.getList().size() <= 0) {
            return;
        }
        // Image addresses are collected in list order, so a banner position indexes the same entry
        // of model.getList() in the click handler below.
        List<String> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < model.getList().size(); i++) {
            list.add(model.getList().get(i).getBannerImg());
        }
        banner.setAdapter(new ImageNetAdapter(context, list))
                .setIndicator(new CircleIndicator(context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Rounded corners of 20 dp are only applied on Lollipop and newer.
            banner.setBannerRound(BannerUtils.dp2px(20));
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The default map carries the title and the page address, and share fields are
                // added only when the entry has a non-empty share address. For example, tapping
                // position 2 of three banners reads every value from model.getList().get(2).
                Map<String, Object> map = new HashMap<>();
                map.put("title", model.getList().get(position).getTitle());
                map.put("htmlUrl", model.getList().get(position).getUrl());
                //以下为分享项
                if (!StringUtils.isEmpty(model.getList().get(position).getShareUrl())) {
                    map.put("shareTitle", model.getList().get(position).getShareTitle());
                    map.put("shareSonTitle", model.getList().get(position).getShareSonTitle());
                    map.put("shareUrl", model.getList().get(position).getShareUrl());
                    map.put("shareImg", model.getList().get(position).getShareImg());
                }
                // The two fixed titles get a fresh map without the share fields. The first opens
                // the banner's own address, and the second opens a fixed image address instead of
                // the banner's.
                if ("新手送2888元加油红包".equals(model.getList().get(position).getTitle())) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("title", model.getList().get(position).getTitle());
                    maps.put("htmlUrl", model.getList().get(position).getUrl());
                    UIManager.switcher(context, maps, HtmlWebActivity.class);
                } else if ("邀请好友".equals(model.getList().get(position).getTitle())) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("title", model.getList().get(position).getTitle());
                    maps.put("htmlUrl", "https://static.example/upload/20200408153636.jpg");
                    UIManager.switcher(context, maps, HtmlWebActivity.class);
                } else {
                    UIManager.switcher(context, map, HtmlWebActivity.class);
                }
            }
        });
        banner.start();
    }

    @Override
    public void onGetHomeLoopData(HomeLoopModel loopModel) {
        // Entries are gathered in a fixed order: the single notice, then the notice list, then one
        // line per recharge record. Type 0 marks a notice and type 1 a recharge line, whose id is
        // always the text "0". For example, one notice, two listed notices and three records give
        // six entries, with notice ids at positions 0 to 2 and "0" at positions 3 to 5.
        List<HomeVerticalLoopModel> data = new ArrayList<>();
        data.clear();
        // The single notice is kept only when it has both an id and a title, while listed notices
        // are added without that check.
        if (loopModel.getJysqNotice() != null) {
            if (loopModel.getJysqNotice().getId() != null && loopModel.getJysqNotice().getTitle() != null) {
                data.add(new HomeVerticalLoopModel(0, loopModel.getJysqNotice().getId(), loopModel.getJysqNotice().getTitle()));
            }
        }
        if (loopModel.getJysqNoticeList() != null) {
            for (HomeLoopModel.NoticeListBean b : loopModel.getJysqNoticeList()) {
                data.add(new HomeVerticalLoopModel(0, b.getId(), b.getTitle()));
            }
        }
        if (loopModel.getList() != null && loopModel.getList().size() > 0) {
            for (int i = 0; i < loopModel.getList().size(); i++) {
                // The line is built from the record's phone and goods id, placed between the two
                // fixed words.
                data.add(new HomeVerticalLoopModel(1, "0", "用户" + loopModel.getList().get(i).getUserPhone() + "充值了" + loopModel.getList().get(i).getGoodsId()));
            }
        }
        // With nothing to show, the vertical banner keeps whatever it had before.
        if (!data.isEmpty()) {
            Banner2Adapter adapter = new Banner2Adapter(context, data);
            banner2.setAdapter(adapter)
                    .setOrientation(Banner.VERTICAL)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data1, int position) {
                            // The click uses the outer data list, not the library's data1
                            // argument, and appends the entry's id to the notice address, so
                            // recharge lines open the address ending in "0".
                            Map map = new HashMap();
                            map.put("title", "官方公告");
                            map.put("htmlUrl", UrlConfig.NOTICE_ID + data.get(position).getId());
                            UIManager.switcher(context, map, HtmlNoWebActivity.class);
                        }
                    }).setPageTransformer(new ZoomOutPageTransformer());
            banner2.start();
        }
    }

    @Override
    public void onGetHomeGvData(HomeCardvMode gvData) {
        // With no menu buttons, the grid keeps its previous adapter.
        if (gvData == null || gvData.getJysqButtons() == null || gvData.getJysqButtons().size() <= 0) {
            return;
        }
        TopMenuAdapter topMenuAdapter = new TopMenuAdapter(context);
        trTopMenuGv.setAdapter(topMenuAdapter);
        // On each tap the menu data is requested again. A logged-out user is sent to login, a
        // button whose versioncontrol is "2.0" opens its own url in the web activity, and any
        // other button goes to onClickMenu by its grid position.
        trTopMenuGv.setOnItemClickListener((adapterView, view, i, l) -> {
            mPresenter.getHomeGvData(context);
            Map<String, Object> map = new HashMap<>();
            if(!BaseApplication.getInstance().isLogin()){
                UIManager.switcher(context, RegisterOrLoginActivity.class);
                return;
            }
            if (gvData.getJysqButtons().get(i).getVersioncontrol().equals("2.0")) {
                map.put("url",gvData.getJysqButtons().get(i).getUrl());
                UIManager.switcher(context, map, HomeAcHtmlWebActivity.class);
            } else {
                onClickMenu(i);
            }
        });
        // The buttons are given to the adapter after the listener is set, and notifyDataSetChanged
        // redraws the grid with them.
        topMenuAdapter.setDates(gvData.getJysqButtons());
        topMenuAdapter.notifyDataSetChanged();
    }

    /**
     * 网络数据加载失败
     */
    @Override
    public void onNetLoadingFail() {
        // The retry action asks for the network permission and then repeats the three home
        // requests that initView makes.
        loadingManager.networkFail(() -> {
            setNetRxPermissions();
            mPresenter.getHomeBanner(context);
            mPresenter.getHomeLoop(context);
            mPresenter.getHomeGvData(context);
        });
    }

    /**
     * 菜单点击事件
     * @param position 菜单下标
     */
    private void onClickMenu(int position) {
        // Positions 0 and 3 show the MainActivity page at index 1, position 2 shows the page at
        // index 2, position 1 opens the oil-card activity, and any other position does nothing.
        // The cast needs this fragment to sit in a MainActivity.
        if(!BaseApplication.getInstance().isLogin()){
            UIManager.switcher(context, RegisterOrLoginActivity.class);
            return;
        }
        switch (position) {
            case 0:
                ((MainActivity)getActivity()).showFrag(1);
                break;
            case 1:
                UIManager.switcher(context, OilCardForActivity.class);
                break;
            case 2:
                ((MainActivity)getActivity()).showFrag(2);
                break;
            case 3:
                ((MainActivity)getActivity()).showFrag(1);
                break;
        }
    }

    /**
     * 动态获取手机网络权限弹窗
     */
    private void setNetRxPermissions() {
        try {
            RxPermissions rxPermissions = new RxPermissions(context);
            // requestEach emits one result per permission, and each outcome only shows a toast. A
            // thrown exception is printed and otherwise ignored.
            rxPermissions.requestEach(Manifest.permission.INTERNET)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            ToastManager.showToast(context, "用户同意网络权限");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastManager.showToast(context, "用户未同意网络权限");
                        } else {
                            ToastManager.showToast(context, "用户未同意网络权限");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
