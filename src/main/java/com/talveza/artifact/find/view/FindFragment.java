/*
 * Hosts the discovery screen: a title, a pull-to-refresh layout and three tabs whose content
 * fragments live in this fragment's child manager. initView creates the three children, or
 * recovers them by tag, and leaves only the activity center visible. Tab clicks reach
 * onViewClicked, which shows one child and calls showLine to move the underline and highlight
 * colour. The presenter reports back through onGetDataLoading, onNetLoadingFail and onOneNew, and
 * both pull-to-refresh and the retry button request news page 1.
 */
package com.talveza.artifact.find.view;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterFragment;
import com.talveza.artifact.common.manager.AppLoadingManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.find.impl.FindView;
import com.talveza.artifact.find.model.NewsModel;
import com.talveza.artifact.find.model.OneNewModel;
import com.talveza.artifact.find.presenter.FindPresenter;
import com.talveza.artifact.home.view.OneNewActivity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现界面
 */
public class FindFragment extends BasePresenterFragment<FindPresenter> implements FindView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.partner)
    TextView partner_tv;
    @BindView(R.id.partner_img)
    LinearLayout partner_layout;

    /**
     * Children for the three tabs. After initView they point at the instances held by
     * fragmentManager, whether newly added or recovered by tag.
     */
    private Fragment activity_center,notice,news;
    private FragmentManager fragmentManager;

    /**
     * lineList and textList share the same order (activity center, notices, news), so one index
     * selects both the underline and the label of a tab.
     */
    @BindViews({R.id.line_1, R.id.line_2, R.id.line_3})
    List<View> lineList;
    @BindViews({R.id.activity_center, R.id.notice, R.id.news})
    List<TextView> textList;


    @Override
    protected FindPresenter setPresenter() {
        return new FindPresenter(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_find_one;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setFindView(this);
        titleTxt.setText("发现");
        // Only pull-down refresh is used here; load-more is switched off.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads news page 1 through this fragment's presenter. The header closes
                // after a fixed 2000 ms whatever the response.
                mPresenter.getAllNews(context, 1);

                refreshLayout.finishRefresh(2000);
            }
        });

        // New instances are created on every initView call but are used only when no child tagged
        // "activityCenter" exists yet.
        activity_center = new ActivitiesCenterFragment();
        notice = new NoticeFragment();
        news = new NewsFragment();

        // The children are added to this fragment's own manager, so they go with it.
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // All three are added in one transaction under fixed tags. Hiding notice and news before
        // the commit leaves activity center as the only visible tab at start. A rebuilt view
        // takes the children still in the manager and shows activity center again.
        if (fragmentManager.findFragmentByTag("activityCenter") == null) {
            transaction.add(R.id.find_content_frame, activity_center, "activityCenter");
            transaction.add(R.id.find_content_frame, notice, "notice");
            transaction.add(R.id.find_content_frame, news, "news");
        } else {
            // Overwriting the fields keeps the later show and hide calls aimed at the fragments
            // actually attached, not at the unused new instances.
            activity_center = fragmentManager.findFragmentByTag("activityCenter");
            notice = fragmentManager.findFragmentByTag("notice");
            news = fragmentManager.findFragmentByTag("news");
            transaction.show(activity_center);
        }

        // These hides run in both branches, so notices and news end up hidden either way.
        transaction.hide(notice);
        transaction.hide(news);
        // commit schedules the transaction instead of running it immediately, so the children are
        // not yet attached when initView returns.
        transaction.commit();

        partner_layout.setVisibility(View.GONE);//隐藏功能
        partner_tv.setVisibility(View.GONE);
    }

    @Override
    public void onGetNewsData(NewsModel model) {
        if (null != model && null != model.getList()) {
            model.getList().size();
        }
    }

    @Override
    public void onGetDataLoading(boolean isDataAvailable) {
        // true makes the refresh layout visible and reports network success to loadingManager;
        // false only hides the refresh layout.
        if (isDataAvailable) {
            refresh.setVisibility(View.VISIBLE);
            loadingManager.networkSuccess();
        } else {
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetLoadingFail() {
        // The retry action requests the internet permission again, then reloads news page 1.
        loadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                setNetRxPermissions();
                mPresenter.getAllNews(context, 1);
            }
        });
    }

    @Override
    public void onOneNew(OneNewModel oneNewModel) {
        // Builds the extras for OneNewActivity: the item's title under "title" and its content
        // under "htmlUrl". oneNewModel and its getList() must be non-null here.
        Map<String, Object> map = new HashMap<>();
        map.put("title", oneNewModel.getList().getTitle());
        map.put("htmlUrl", oneNewModel.getList().getContent());
        UIManager.switcher(context, map, OneNewActivity.class);
    }

    //请求网络访问权限
    private void setNetRxPermissions() {
        // Any exception from building or subscribing is printed and swallowed. Because of this,
        // the retry in onNetLoadingFail still goes on to reload.
        try {
            RxPermissions rxPermissions = new RxPermissions(context);
            // requestEach emits one Permission per name requested, which here is one.
            rxPermissions
                    .requestEach("android.permission.INTERNET")
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (!permission.granted) {
                                boolean isShowAlert = permission.shouldShowRequestPermissionRationale;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.activity_center, R.id.notice, R.id.news})
    public void onViewClicked(View view) {
        // Each case shows one child and hides the other two in a single transaction, and passes
        // showLine the tab's index in textList.
        switch (view.getId()) {
            case R.id.activity_center:
                showLine(0);
                FragmentTransaction transaction0 = fragmentManager.beginTransaction();
                transaction0.show(activity_center);
                transaction0.hide(notice);
                transaction0.hide(news);
                transaction0.commit();
                break;
            case R.id.notice:
                showLine(1);
                FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                transaction1.hide(activity_center);
                transaction1.show(notice);
                transaction1.hide(news);
                transaction1.commit();
                break;
            case R.id.news:
                showLine(2);
                FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                transaction2.hide(activity_center);
                transaction2.hide(notice);
                transaction2.show(news);
                transaction2.commit();
                break;
        }

    }

    /**
     * Sets every underline to INVISIBLE, so it keeps its space, and every label to #333333. It
     * then highlights the chosen index in #EC1E1E; showLine(1), for example, shows line_2 and
     * colours the notice label. number must be 0 to 2.
     */
    private void showLine(int number) {
        for (View v : lineList) {
            v.setVisibility(View.INVISIBLE);
        }
        for (TextView v : textList) {
            v.setTextColor(Color.parseColor("#333333"));
        }
        textList.get(number).setTextColor(Color.parseColor("#EC1E1E"));
        lineList.get(number).setVisibility(View.VISIBLE);

    }
}
