/*
 * Builds the account screen: the phone label, balance, coupon count, a pager of oil cards and
 * menus that lead to other screens. User data arrives two ways: MinePresenter requests fill the
 * MineView callbacks of this class, while oil cards are fetched here through NetWorks and passed
 * to onGetOilData. initView attaches the fragment to the presenter before the first requests.
 * updateView re-checks login state on every resume and pull-to-refresh, and onHiddenChanged
 * repeats the fetches when the fragment is shown again. Every menu entry that needs an account
 * sends a logged-out user to RegisterOrLoginActivity instead.
 */
package com.talveza.artifact.mine.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.talveza.artifact.GlideApp;
import com.talveza.artifact.R;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BasePresenterFragment;
import com.talveza.artifact.common.manager.DialogManager;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.common.utils.Utils;
import com.talveza.artifact.home.view.HtmlWebActivity;
import com.talveza.artifact.login.view.RegisterOrLoginActivity;
import com.talveza.artifact.login.view.UserAgreementActivity;
import com.talveza.artifact.login.view.UserPrivacyActivity;
import com.talveza.artifact.mine.impl.MineView;
import com.talveza.artifact.mine.model.MessageNewModel;
import com.talveza.artifact.mine.model.MineInfoModel;
import com.talveza.artifact.mine.model.MineModel;
import com.talveza.artifact.mine.presenter.MinePresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * context, mPresenter and loadingManager are not declared here and come from
 * BasePresenterFragment; implementing MineView is what lets the presenter deliver results back to
 * this screen.
 */
public class MineFragment extends BasePresenterFragment<MinePresenter> implements MineView {
    @BindView(R.id.tvMobilePhone)
    TextView tvMobilePhone;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.mine_item0)
    TextView mine_item0;
    @BindView(R.id.mine_item1)
    TextView mine_item1;
    @BindView(R.id.mine_item2)
    TextView mine_item2;
    @BindView(R.id.mine_item3)
    TextView mine_item3;
    @BindView(R.id.exit_btm)
    ImageView exit_btm;
    @BindView(R.id.no_login_ll)
    RelativeLayout noLoginLl;
    @BindView(R.id.llAddressInfo)
    LinearLayout llAddressInfo;
    @BindView(R.id.llVersion)
    LinearLayout llVersion;
    @BindView(R.id.llTopMenu)
    LinearLayout llTopMenu;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.vp)
    ViewPager viewPager;

    @Override
    protected MinePresenter setPresenter() {
        // The presenter only gets this fragment as its view in initView through setMineView, which
        // happens before any data request.
        return new MinePresenter(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_mine_one;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume means a login or logout finished in another activity shows as
        // soon as the user returns here.
        updateView();
    }

    @Override
    protected void initView() {
        super.initView();
        // This must come before the requests at the lines below, so their results have a view to
        // reach.
        mPresenter.setMineView(this);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                updateView();
                // The refresh animation ends after a fixed 2000 ms delay, whether or not the
                // requests started by updateView have returned.
                refreshLayout.finishRefresh(2000);
            }
        });
        mPresenter.initLoadingView();
        // The first load asks for account info through the presenter and fetches oil cards
        // directly; the coupon count follows from updateView in onResume.
        mPresenter.getMineInfo(getContext());
        getOilManagerListData(getContext());
        mine_item0.setOnClickListener(v -> {
            // The analytics event id is the entry's visible text with the label "TopMenu", so
            // changing the text in resources changes which event is recorded.
            MobclickAgent.onEvent(context, mine_item0.getText().toString(), "TopMenu");
            if (!BaseApplication.getInstance().isLogin()) {
                UIManager.switcher(context, RegisterOrLoginActivity.class);
            } else {
                UIManager.switcher(context, OilOrderListActivity.class);
            }
        });

        mine_item1.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, mine_item1.getText().toString(), "TopMenu");
            if (!BaseApplication.getInstance().isLogin()) {
                UIManager.switcher(context, RegisterOrLoginActivity.class);
            } else {
                UIManager.switcher(context, MallOrderListActivity.class);
            }
        });
        /**
         * 退出登录
         */
        exit_btm.setOnClickListener(v -> {
            // The logout icon only opens the dialog; the logout itself happens inside
            // DialogManager.
            DialogManager.logoutDialog(getActivity());
        });
        // The word beside the logout icon does what the icon does.
        getView().findViewById(R.id.exit_txt).setOnClickListener(v -> exit_btm.performClick());

        mine_item2.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, mine_item2.getText().toString(), "TopMenu");
            if (!BaseApplication.getInstance().isLogin()) {
                UIManager.switcher(context, RegisterOrLoginActivity.class);
            } else {
                Map<String, Object> stringObjectMap = new HashMap<>();
                // HtmlWebActivity receives its page title and address through the "title" and
                // "htmlUrl" keys of this map.
                stringObjectMap.put("title", "加油计划");
                stringObjectMap.put("htmlUrl", UrlConfig.ADD_OIL_PLAN);
                UIManager.switcher(context, stringObjectMap, HtmlWebActivity.class);
            }
        });
        mine_item3.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, mine_item3.getText().toString(), "TopMenu");
            if (!BaseApplication.getInstance().isLogin()) {
                UIManager.switcher(context, RegisterOrLoginActivity.class);
            } else {
                UIManager.switcher(context, OilManagerActivity.class);
            }
        });
        // A second top menu is built from the string array, paired by index with icons and with
        // switch cases 0 to 3. An array longer than icons (4 entries) would throw
        // ArrayIndexOutOfBoundsException at icons[i], and entries past index 3 would do nothing
        // when tapped.
        stringsTopMenu = Arrays.asList(context.getResources().getStringArray(R.array.top_menu_mine));
        for (int i = 0, size = stringsTopMenu.size(); i < size; i++) {
            // The loop counter is copied into an effectively final local so the click lambda can
            // capture it.
            int index = i;
            // Inflating with a null parent leaves the view without layout params, so the
            // weight-1.0 params set next are the ones used, giving every entry an equal share of
            // llTopMenu.
            View view = LayoutInflater.from(context).inflate(R.layout.item_top_menu, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            view.setLayoutParams(params);
            ImageView ivIcon = view.findViewById(R.id.iv);
            TextView tvText = view.findViewById(R.id.tv);
            tvText.setText(stringsTopMenu.get(i));
            GlideApp.with(context).load(icons[i]).into(ivIcon);
            view.setOnClickListener(v -> {
                //下面调用Tag事件
                MobclickAgent.onEvent(context, tvText.getText().toString(), "TopMenu");
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                } else {
                    // These cases open the same screens as mine_item0 to mine_item3 above, in the
                    // same order.
                    switch (index) {
                        case 0:
                            UIManager.switcher(context, OilOrderListActivity.class);
                            break;
                        case 1:
                            UIManager.switcher(context, MallOrderListActivity.class);
                            break;
                        case 2:
                            Map<String, Object> stringObjectMap = new HashMap<>();
                            stringObjectMap.put("title", "加油计划");
                            stringObjectMap.put("htmlUrl", UrlConfig.ADD_OIL_PLAN);
                            UIManager.switcher(context, stringObjectMap, HtmlWebActivity.class);
                            break;
                        case 3:
                            UIManager.switcher(context, OilManagerActivity.class);
                            break;
                    }
                }
            });
            llTopMenu.addView(view);
        }
    }

    //设置更新View
    private void updateView() {
        if (BaseApplication.getInstance().isLogin()) {
            String phone = BaseApplication.getInstance().getAccount();
            //显示电话号码
            if (!StringUtils.isEmpty(phone)) {
                // The stored account is shown masked by hideUserPhone; an empty account shows an
                // empty label.
                tvMobilePhone.setText(StringUtils.hideUserPhone(phone));
            } else {
                tvMobilePhone.setText("");
            }
            // Results come back through onGetMineData and onGetNewMessage.
            mPresenter.getMineData(context);
            mPresenter.getNewMessage(context);
            noLoginLl.setVisibility(View.GONE);
        } else {
            // When logged out, the phone field becomes the login prompt, no user data is
            // requested and the last user's figures and cards are cleared.
            tvMobilePhone.setText("登录/注册");
            balance.setText("0.00");
            tvCount.setText("0");
            // Passing null takes the empty branch of onGetOilData, which hides the card pager and
            // sets the card count to "0".
            onGetOilData(null);
            noLoginLl.setVisibility(View.VISIBLE);
            mPresenter.setLoadingView();
        }
    }

    @Override
    public void onGetDataLoading(boolean isLoading) {
        // When true, the refresh content is shown and loadingManager is told the request
        // succeeded. When false, the whole refresh layout is hidden.
        if (isLoading) {
            refresh.setVisibility(View.VISIBLE);
            loadingManager.networkSuccess();
        } else {
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetLoadingFail() {

    }

    @Override
    public void onGetMineData(MineModel model) {
        if (null != model) {
            // Concatenating with "" makes this a string; setText given a plain int would treat it
            // as a string resource id.
            tvCount.setText("" + model.getCountRedPackage());
        }
    }

    @Override
    public void onGetNewMessage(MessageNewModel model) {

    }

    @Override
    public void onGetMineInfo(MineInfoModel model) {
        // The balance is updated only when a user with a non-empty qrcode is present; otherwise
        // the previous balance text stays on screen.
        if (model != null && model.getJysqUser() != null && !StringUtils.isEmpty(model.getJysqUser().getQrcode())) {
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("qrcode", model.getJysqUser().getQrcode());
            stringObjectMap.put("shareUrl", model.getShareReg());
            balance.setText("" + model.getJysqUser().getAccountBalance());
        }
    }

    /**
     * One handler serves all these views, and several ids share a case so that a row and its label
     * lead to the same screen.
     */
    @OnClick({R.id.tvCouponText, R.id.tvCount, R.id.tvSheetText, R.id.login_btn, R.id.llVersion, R.id.version,
            R.id.llAddressInfo, R.id.addressInfo, R.id.tvExit, R.id.privacy_agreement, R.id.youhuiquan,
            R.id.user_agreement, R.id.spare_click})
    public void onViewClicked(View view) {
        // Taps that Utils.isFastClick reports as too quick are dropped before any navigation.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llAddressInfo:
            case R.id.addressInfo:
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                } else {
                    UIManager.switcher(context, AddressListActivity.class);
                }
                break;
            case R.id.llVersion:
            case R.id.version:
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                } else {
                    UIManager.switcher(context, AppSettingActivity.class);
                }
                break;
            case R.id.youhuiquan:
            case R.id.tvCount:
            case R.id.tvSheetText:
            case R.id.tvCouponText: //优惠券
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                } else {
                    UIManager.switcher(context, CouponsListActivity.class);
                }
                break;
            // When already logged in, the login button does nothing.
            case R.id.login_btn: //登录
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                }
                break;
            case R.id.user_agreement: //用户协议
                UIManager.switcher(context, UserAgreementActivity.class);
                break;
            case R.id.privacy_agreement: //隐私政策
                UIManager.switcher(context, UserPrivacyActivity.class);
                break;
            case R.id.tvExit: //客服中心
                // tvExit opens the service center; logout is handled only by exit_btm and
                // exit_txt.
                UIManager.switcher(context, ServiceCenterActivity.class);
        }

    }

    /**
     * Asks for CALL_PHONE through RxPermissions. If granted, it shows a dialog whose button dials
     * the service number; if denied, it shows a toast that depends on whether the system will ask
     * again.
     */
    private void callPhone() {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            DialogManager.getServiceCallDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    // Hyphens are removed before building the tel: URI, so a
                                    // resource value such as "12-34" dials "tel:1234".
                                    intent.setData(Uri.parse("tel:" + rs.getString(R.string.call_number).replace("-", "")));
                                    startActivity(intent);
                                }
                            }).show();
                            // 用户已经同意该权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastManager.showToast(context, "您拒接访问电话权限，同意后方可联系客服");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastManager.showToast(context, "您拒接访问电话权限，请在设置-应用-" + rs.getString(R.string.app_name) + "-权限中打开电话权限");
                        }
                    }
                });
    }

    /**
     * 请求网络权限
     */
    private void setNetRxPermissions() {
        // Any exception thrown while creating RxPermissions or subscribing is caught and printed,
        // so a failure here cannot crash the screen.
        try {
            RxPermissions rxPermissions = new RxPermissions(context);
            rxPermissions.requestEach(Manifest.permission.INTERNET)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {

                                // 用户已经同意该权限
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框

                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』

                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取加油卡信息
     *
     * @param context
     */
    public void getOilManagerListData(Context context) {
        // The shared request parameters get the current token added; a logged-out user sends
        // whatever getToken returns.
        Map<String, String> params = UrlConfig.getCommonMap();
        params.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMine(context, params, new MyObserver<MineModel>() {
            @Override
            public void onNext(MineModel model) {
                try {
                    // Only code 200 shows cards; any other code shows the server's message. An
                    // exception inside, such as a null model, is caught and printed rather than
                    // thrown.
                    if (200 == (model.getCode())) {
                        onGetOilData(model);
                    } else {
                        ToastManager.showToast(context, model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures are passed to ToastManager as the Throwable itself.
                ToastManager.showToast(context, e);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching a fragment with show and hide calls onHiddenChanged and not onResume, so the
        // cards, account info and coupon count are fetched again here each time the fragment
        // becomes visible.
        if (!hidden) {
            getOilManagerListData(getContext());
            mPresenter.getMineInfo(getContext());
            mPresenter.getMineData(getContext());
        }
    }

    /**
     * A null model, a null list or an empty list all hide the pager and show a card count of "0".
     */
    public void onGetOilData(MineModel model) {
        if (model != null && model.getList() != null && model.getList().size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            count.setText(model.getList().size() + "");
            List<MineModel.MineData> dataList = model.getList();
            ArrayList<View> viewLists = new ArrayList<>();
            LayoutInflater layoutInflater = getLayoutInflater();
            for (int i = 0; i < dataList.size(); i++) {
                // With attachToRoot false each page gets the ViewPager's layout params but is not
                // added to it; the adapter adds and removes the pages.
                View page = layoutInflater.inflate(R.layout.item_oil_card, viewPager, false);
                ((TextView) page.findViewById(R.id.name_tv)).setText(dataList.get(i).getName());
                ((TextView) page.findViewById(R.id.no_tv)).setText(StringUtils.setFileAddSpace(dataList.get(i).getOliCardNo()).trim());
                ((ImageView) page.findViewById(R.id.type_img)).setImageResource("1".equals(dataList.get(i).getOilType()) ? R.mipmap.shiyou_bg : R.mipmap.shihua_bg);
                viewLists.add(page);
            }
            // Each call builds a new adapter over freshly inflated pages, and setAdapter replaces
            // the cards shown before.
            PagerAdapter pagerAdapter = new PagerAdapter() {

                @Override
                public int getCount() {
                    return viewLists.size();
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // The prebuilt page is both added and returned as the item key, so
                    // isViewFromObject can match it by identity.
                    container.addView(viewLists.get(position));
                    return viewLists.get(position);
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView(viewLists.get(position));
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

            };
            // A negative page margin of 20 pixels pulls neighbouring cards 20 pixels into each
            // other.
            viewPager.setPageMargin(-20);
            // Passing true makes pages draw in reverse order while the transformer scales them.
            viewPager.setPageTransformer(true, new GalleryTransformer());
            viewPager.setAdapter(pagerAdapter);
        } else {
            viewPager.setVisibility(View.GONE);
            count.setText("0");
        }
    }

    /**
     * Shrinks cards that are off centre, so the selected card stands out from its partly visible
     * neighbours.
     */
    public class GalleryTransformer implements ViewPager.PageTransformer {

        private static final float MAX_SCALE = 0.9f;
        private static final float MAX_ALPHA = 0.5f;

        @Override
        public void transformPage(View view, float position) {
            // Pages a full width or more from the centre keep the smallest scale, 0.9.
            if (position <= -1.0F || position >= 1.0F) {
                view.setScaleX(MAX_SCALE);
                view.setScaleY(MAX_SCALE);
            } else {
                // Position 0 gives max(0.9, 1) = 1.0, position 0.05 gives 0.95, and position 0.3
                // gives max(0.9, 0.7) = 0.9, so the scale changes only during the first tenth of a
                // swipe.
                float scaleFactor = Math.max(MAX_SCALE, 1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            }
        }
    }

    /**
     * The order must match the top_menu_mine array and switch cases 0 to 3 in initView, because
     * all three are linked only by index.
     */
    private int[] icons = {R.mipmap.recharge_order, R.mipmap.shopping_order, R.mipmap.oil_plan, R.mipmap.oil_card_info};
    private List<String> stringsTopMenu;
}
