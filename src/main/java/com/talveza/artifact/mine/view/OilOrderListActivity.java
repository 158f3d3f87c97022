/*
 * Shows oil orders in three swipeable tabs: all, in progress and completed. Each tab is an
 * OilOrderListFragment built with a status code of -1, 0 or 1. The fragments and titles are paired
 * by list index, and the tab strip is driven by the pager.
 */
package com.talveza.artifact.mine.view;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseFragActivity;
import com.talveza.artifact.mine.adapter.TabPagerAdapter;
import com.talveza.artifact.mine.view.fragment.OilOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 加油订单
 */
public class OilOrderListActivity extends BaseFragActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private TabPagerAdapter adapter;
    private List<String> titleList;
    private List<Fragment> fragments;

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("加油订单");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        titleList.clear();
        titleList.add("全部");
        titleList.add("执行中");
        titleList.add("已完成");
        // The argument order -1, 0, 1 must match the title order above, because both lists are
        // read by the same index.
        fragments.add(OilOrderListFragment.newInstance(-1));
        fragments.add(OilOrderListFragment.newInstance(0));
        fragments.add(OilOrderListFragment.newInstance(1));
        adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        vp.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every tab's fragment alive, so switching tabs does
        // not rebuild them.
        vp.setOffscreenPageLimit(2);
        // Tabs are created from the pager's adapter and stay in sync with swipes.
        tabLayout.setupWithViewPager(vp);
        // Fixed mode shares the width among the three tabs instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oil_order_list;
    }
}
