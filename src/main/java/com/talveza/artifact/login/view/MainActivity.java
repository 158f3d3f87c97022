/*
 * Main tabbed screen: a FragmentIndicator drives four tabs (home, recharge, find, mine) that share
 * the container R.id.fragment1. Home is created in initView; the other three are created on first
 * selection, added to mFragments, and then shown or hidden through hideOthersFragment, which
 * commits one transaction per switch that shows the chosen fragment and hides every other one in
 * mFragments. initView also requests storage and phone-state permissions, and asks
 * AppSettingPresenter for the app version, whose answer in onGetAppVersion may open an optional or
 * forced update dialog. MainDialog appears only while the "dialog" preference is still true, and
 * Back must be pressed twice within two seconds to exit.
 */
package com.talveza.artifact.login.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BasePresenterFragActivity;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.AppUtils;
import com.talveza.artifact.find.view.FindFragment;
import com.talveza.artifact.home.view.HomeFragment;
import com.talveza.artifact.kl.MainDialog;
import com.talveza.artifact.mine.impl.AppSettingView;
import com.talveza.artifact.mine.model.AppSettingModel;
import com.talveza.artifact.mine.presenter.AppSettingPresenter;
import com.talveza.artifact.mine.view.MineFragment;
import com.talveza.artifact.recharge.view.RechargeFragment;
import com.talveza.artifact.update.UpdateAppManager;
import com.talveza.artifact.update.model.UpdateAppBean;
import com.talveza.artifact.widget.FragmentIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */

public class MainActivity extends BasePresenterFragActivity<AppSettingPresenter> implements FragmentIndicator.FragmentIndicatorInterface, FragmentIndicator.OnIndicateListener, AppSettingView {

    @BindView(R.id.indicator)
    FragmentIndicator indicator;

    /**
     * Fragment
     */
    private HomeFragment homeFragment;
    private RechargeFragment rechargeFragment;
    private FindFragment findFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Lists the fragments already added to the container; hideOthersFragment walks this list, so a
     * new fragment is added here before its first hideOthersFragment call.
     */
    private List<Fragment> mFragments;


    /**
     * Opens MainActivity with a tab index under "targetTab"; FLAG_ACTIVITY_CLEAR_TOP removes
     * activities above an existing MainActivity in the task, and onNewIntent reads the extra when
     * that instance receives the intent.
     */
    public static void startMainWithTab(Context context, int targetTab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("targetTab", targetTab);
        context.startActivity(intent);
    }

    @Override
    public AppSettingPresenter setPresenter() {
        return new AppSettingPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public boolean hasLogin() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // Registers this activity as the presenter's AppSettingView, so the getAppVersion call
        // below can report back to onGetAppVersion.
        mPresenter.setAppSettingView(this);

        fragmentManager = getSupportFragmentManager();
        // Tabs that the manager brought back from a saved state (after a rotation, say) are
        // removed, as the tabs are made anew below and only those are shown or hidden.
        FragmentTransaction restored = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == R.id.fragment1) {
                restored.remove(fragment);
            }
        }
        // commitNow applies the removals at once, before the new home fragment is added, so old
        // and new fragments are never in the container together.
        restored.commitNow();
        mFragmentTransaction = fragmentManager.beginTransaction();
        mFragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        mFragments.add(homeFragment);
        // isAdd is true because the home fragment is not yet in the container.
        hideOthersFragment(homeFragment, true);

        indicator.setFragmentIndicatorInterface(this);
        indicator.setOnIndicateListener(this);
        // Selects index 0 on the indicator to match the home fragment just shown.
        indicator.setIndicator(0);

        //设置透明顶部栏
        setTransactionToolbar(true);

        //检查app权限
        setRxPermissions();

        //检查更新
        updateAppManager = new UpdateAppManager();
        updateAppBean = new UpdateAppBean();
        mPresenter.getAppVersion();

        SharedPreferences pref = context.getSharedPreferences("dialog", MODE_PRIVATE);
        // The default true applies when the key has never been written, so the dialog shows on the
        // first launch; the flag is then set to false and later launches skip it.
        boolean dialog = pref.getBoolean("dialog", true);
        if (dialog) {
            new MainDialog((ViewGroup) getWindow().getDecorView()).show();
            pref.edit().putBoolean("dialog", false).apply();
        }
    }

    @Override
    public void onIndicate(View v, int which) {
        // which 0 to 3 maps to home, recharge, find and mine, and other values do nothing. For
        // tabs 1 to 3, the first selection creates the fragment and adds it with isAdd true; later
        // selections only show and hide.
        switch (which) {
            case 0:
                setTransactionToolbar(true);
                hideOthersFragment(homeFragment, false);
                break;
            case 1:
                setTransactionToolbar(true);
                if (rechargeFragment == null) {
                    rechargeFragment = new RechargeFragment();
                    mFragments.add(rechargeFragment);
                    hideOthersFragment(rechargeFragment, true);
                } else {
                    hideOthersFragment(rechargeFragment, false);
                }
                break;
            case 2:
                setTransactionToolbar(true);
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    mFragments.add(findFragment);
                    hideOthersFragment(findFragment, true);
                } else {
                    hideOthersFragment(findFragment, false);
                }
                break;
            case 3:
                setTransactionToolbar(true);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    mFragments.add(mineFragment);
                    hideOthersFragment(mineFragment, true);
                } else {
                    hideOthersFragment(mineFragment, false);
                }
                break;
        }
    }

    /**
     * Opens the password login screen through UIManager.
     */
    @Override
    public void goLogin() {
        UIManager.switcher(context, LoginPwdActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the toast. Example: a press at
            // 10000 ms stores 10000; a press at 11500 ms gives 1500, which is not above 2000, so
            // the app exits.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastManager.showToast(context, "再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                BaseApplication.getInstance().exitApp();
            }
            // Returning true consumes the Back press, so the activity is not finished by the
            // default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long exitTime = 0;

    /**
     * 显示指定的fragment并隐藏其他，isAdd 为 true 时先添加
     */
    private void hideOthersFragment(Fragment showFragment, boolean isAdd) {

        // Logs an analytics event named after the fragment class, such as "HomeFragment", with the
        // label "menu", on each switch.
        MobclickAgent.onEvent(this, showFragment.getClass().getSimpleName(), "menu");

        // A new transaction is started each time because a committed transaction cannot be reused.
        mFragmentTransaction = fragmentManager.beginTransaction();

        if (isAdd) {
            // Callers pass isAdd true only right after creating the fragment, so each fragment is
            // added to the container once.
            mFragmentTransaction.add(R.id.fragment1, showFragment);

        }
        // showFragment is shown only if it is in mFragments, which is why callers add it to the
        // list before calling.
        for (Fragment fragment : mFragments) {
            if (showFragment.equals(fragment)) {
                mFragmentTransaction.show(fragment);
            } else {
                mFragmentTransaction.hide(fragment);
            }
        }
        // commit is applied asynchronously, unlike the commitNow used for the restored fragments
        // in initView.
        mFragmentTransaction.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra gives 0, the home tab, and the index is passed on to the indicator.
            int targetTab = intent.getIntExtra("targetTab", 0);
            indicator.clickBottomLy(targetTab);
        }
    }

    /**
     * Sets the indicator to position, but only positions 1 and 2 switch the shown fragment, using
     * the same create-on-first-use steps as onIndicate; other positions change only the indicator
     * and the status bar.
     */
    public void showFrag(int position) {

        setTransactionToolbar(true);

        indicator.setIndicator(position);

        if (position == 1) {
            if (rechargeFragment == null) {
                rechargeFragment = new RechargeFragment();
                mFragments.add(rechargeFragment);
                hideOthersFragment(rechargeFragment, true);
            } else {
                hideOthersFragment(rechargeFragment, false);
            }

        } else if (position == 2) {
            if (findFragment == null) {
                findFragment = new FindFragment();
                mFragments.add(findFragment);
                hideOthersFragment(findFragment, true);
            } else {
                hideOthersFragment(findFragment, false);
            }
        }

    }

    /**
     * 设置状态栏样式
     */
    private void setTransactionToolbar(boolean isTranslucent) {
        // Every call in this class passes true, giving a transparent status bar with dark icons
        // and fitsSystemWindows false, so content is drawn beneath the bar.
        if (isTranslucent) {
            mImmersionBar
                    .statusBarDarkFont(true, 0f)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .supportActionBar(false)
                    .init();
        } else {
            mImmersionBar
                    .statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .supportActionBar(false)
                    .init();
        }
    }

    private UpdateAppManager updateAppManager;
    private UpdateAppBean updateAppBean;

    /**
     * 检查app权限
     */
    private void setRxPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission for each of the three names, and accept sorts each into
        // granted, denied but still askable, or denied with "don't ask again".
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)

                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                        }
                    }
                });

    }

    @Override
    public void onGetAppVersion(AppSettingModel data) {

        // A null response or a missing app section leaves the current version in use with no
        // dialog.
        if (data == null || data.getApp() == null) {
            return;
        }

        try {
            // Versions are compared part by part through AppUtils.versionNumber, so "1.2.10" is
            // above "1.2.9". A null or non-numeric version ends in the catch below, and no dialog
            // is shown.
            int newVersion = AppUtils.versionNumber(data.getApp().getVersion());
            int minVersion = AppUtils.versionNumber(data.getApp().getMinVersion());
            int cVersion = AppUtils.versionNumber(AppUtils.getVersionName(context));
            // Being below minVersion forces the update whatever updateSign says. Example with
            // numbers from versionNumber: min 6 and new 8; current 5 is forced; current 7 depends
            // on the sign ("0" optional, "1" forced, anything else no dialog); current 8 shows
            // nothing.
            if (cVersion < minVersion) {
                setUpdateBean(data, true);
            } else if (cVersion < newVersion) {
                // A null updateSign throws here and ends in the catch, so no dialog is shown.
                if (data.getApp().getUpdateSign().equals("0")) {
                    setUpdateBean(data, false);
                } else if (data.getApp().getUpdateSign().equals("1")) {
                    setUpdateBean(data, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示版本更新对话框
     */
    private void setUpdateBean(AppSettingModel data, boolean constraint) {
        updateAppBean.setNewApkUrl(data.getApp().getUrl());
        updateAppBean.setNewVersion(data.getApp().getVersion());
        updateAppBean.setNewContent(data.getApp().getMsg());
        // The single constraint flag sets both the hide-dialog and the forced-update settings, so
        // they always match.
        updateAppBean.setHideDialog(constraint);
        updateAppBean.setConstraint(constraint);
        updateAppManager.showDialogFragment(context, updateAppBean);
    }
}
