package com.talveza.artifact.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterActivity;
import com.talveza.artifact.common.manager.DialogManager;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.Utils;
import com.talveza.artifact.home.adapter.MyOilPagerRechargeAdapter;
import com.talveza.artifact.home.adapter.SetMealAdapter;
import com.talveza.artifact.home.impl.RechargeView;
import com.talveza.artifact.home.model.DialogOilPlanTime;
import com.talveza.artifact.home.model.HomeModel;
import com.talveza.artifact.home.model.RechargeOrderModel;
import com.talveza.artifact.home.presenter.RechargePresenter;
import com.talveza.artifact.mine.model.CouponsListModel;
import com.talveza.artifact.mine.model.MineModel;
import com.talveza.artifact.widget.layoutmanager.GalleryLayoutManager;
import com.talveza.artifact.widget.layoutmanager.ScaleTransformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加油套餐: the package chosen on the home tab ("itemId") among the packages, the user's cards, a
 * monthly amount ("adviceMoney") over the package's months (its cycle), the first usable coupon and
 * the expected arrival times. The order goes to the checkstand with the "orderNo" it returns.
 * A handpicked item ("isHandpick" true) is a plain recharge amount instead: it is looked up among
 * the plain amounts and ordered as a plain recharge, which carries no coupon.
 */
public class RechargePackageActivity extends BasePresenterActivity<RechargePresenter> implements RechargeView {

    /**
     * getRechargeList type of the packages.
     */
    private static final String PACKAGE_TYPE = "2";
    /**
     * getRechargeList type of the plain recharge amounts (as the recharge tab asks for).
     */
    private static final String PLAIN_TYPE = "1";
    /**
     * Coupon type asked for: coupons for packages, matching PACKAGE_TYPE.
     */
    private static final int RED_TYPE_PACKAGE = 2;

    @BindView(R.id.load_fail_tv)
    TextView loadFailTv;
    @BindView(R.id.content_sv)
    NestedScrollView contentSv;
    @BindView(R.id.oil_card_rv)
    RecyclerView oilCardRv;
    @BindView(R.id.no_card_tv)
    TextView noCardTv;
    @BindView(R.id.set_meal_rv)
    RecyclerView setMealRv;
    @BindView(R.id.set_meal_name_tv)
    TextView setMealNameTv;
    @BindView(R.id.advice_money_tv)
    TextView adviceMoneyTv;
    @BindView(R.id.months_tv)
    TextView monthsTv;
    @BindView(R.id.discount_tv)
    TextView discountTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.plan_time_tv)
    TextView planTimeTv;

    private String itemId;
    /**
     * Monthly amount in yuan; the home tab passes it as a float, or the int 100 as its floor.
     */
    private int adviceMoney = 100;
    /**
     * True for a handpicked plain amount, false (the home tab's packages) for a package.
     */
    private boolean isHandpick;

    private SetMealAdapter setMealAdapter;
    /**
     * The adapter's own list: replies are copied into it.
     */
    private final List<HomeModel.HomeRecharge> packages = new ArrayList<>();
    private int packagePos = 0;

    private MyOilPagerRechargeAdapter oilAdapter;
    private MineModel mineModel;
    /**
     * Index of the centred card, written only by the gallery's selection listener.
     */
    private int cardPos = 0;

    /**
     * Id of the coupon applied to the order; empty when none is usable.
     */
    private String redpackageId = "";

    @Override
    public RechargePresenter setPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge_package;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("加油套餐");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        mPresenter.setRechargeView(this);

        Intent intent = getIntent();
        itemId = intent.getStringExtra("itemId");
        Bundle extras = intent.getExtras();
        Object advice = extras != null ? extras.get("adviceMoney") : null;
        if (advice instanceof Number) {
            adviceMoney = ((Number) advice).intValue();
        }
        isHandpick = intent.getBooleanExtra("isHandpick", false);
        // Shown at once; the package's own discount replaces it when the list arrives.
        showDiscount(intent.getStringExtra("discount"));
        adviceMoneyTv.setText("每月充值" + adviceMoney + "元");

        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(0);
        galleryLayoutManager.attach(oilCardRv, 0);
        galleryLayoutManager.setItemTransformer(new ScaleTransformer());
        oilAdapter = new MyOilPagerRechargeAdapter(context);
        oilCardRv.setAdapter(oilAdapter);
        galleryLayoutManager.setOnItemSelectedListener((recyclerView, item, position) -> cardPos = position);

        setMealAdapter = new SetMealAdapter(packages);
        setMealRv.setLayoutManager(new GridLayoutManager(context, 2));
        setMealRv.setAdapter(setMealAdapter);
        setMealAdapter.setOnItemClickListener((adapter, view, position) -> selectPackage(position));

        // The content stays hidden until the package list has arrived.
        mPresenter.initLoadingView();
        mPresenter.getOilListData(context);
        mPresenter.getRechargeListData(context, getListType());
    }

    private String getListType() {
        return isHandpick ? PLAIN_TYPE : PACKAGE_TYPE;
    }

    @Override
    public void onGetDataLoading(boolean loading) {
        if (loading) {
            loadFailTv.setVisibility(View.GONE);
            contentSv.setVisibility(View.VISIBLE);
        } else {
            contentSv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetLoadingFail() {
        contentSv.setVisibility(View.GONE);
        loadFailTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetRechargeList(HomeModel model) {
        List<HomeModel.HomeRecharge> list = model.getList1();
        packages.clear();
        if (list != null) {
            packages.addAll(list);
        }
        setMealAdapter.notifyDataSetChanged();
        if (packages.isEmpty()) {
            ToastManager.showToast(context, "当前无充值套餐");
            return;
        }
        // The package chosen on the home tab is selected; if it is not in the list, the first one.
        int pos = 0;
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).getId() != null && packages.get(i).getId().equals(itemId)) {
                pos = i;
                break;
            }
        }
        selectPackage(pos);
    }

    /**
     * Shows the package at position as selected, then asks for the coupons usable with it (a plain
     * recharge takes none) and for its arrival times. Any coupon of the previous package is dropped
     * until the reply comes.
     */
    private void selectPackage(int position) {
        packagePos = position;
        setMealAdapter.setIndex(position);
        setMealAdapter.notifyDataSetChanged();

        HomeModel.HomeRecharge item = packages.get(position);
        setMealNameTv.setText(item.getGoodsName());
        showDiscount(item.getDiscount());
        int months = getMonths(item.getCycle());
        monthsTv.setText("共" + months + "个月");

        redpackageId = "";
        couponTv.setText("暂无可用优惠券");
        planTimeTv.setText("");
        if (!isHandpick) {
            // A coupon is usable from its minAmount, so the whole order amount is sent.
            mPresenter.getCouponsListData(context, RED_TYPE_PACKAGE, "" + adviceMoney * months, item.getId(), "" + months);
        }
        mPresenter.getOilPlanTime(context, "" + months, adviceMoney);
    }

    /**
     * The package's cycle is its number of months; text that is not a number counts as 0.
     */
    private int getMonths(String cycle) {
        try {
            return Integer.parseInt(cycle.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shows a discount like SetMealAdapter does: "9.50" as "9.5折"; nothing when it is not a number.
     */
    private void showDiscount(String discount) {
        try {
            discountTv.setText(new BigDecimal(discount).stripTrailingZeros().toPlainString() + getString(R.string.discount));
        } catch (Exception e) {
            discountTv.setText("");
        }
    }

    @Override
    public void onGetOilListData(MineModel model) {
        // Without cards the gallery gives way to a hint; the order can then still be placed after
        // a confirmation.
        if (model != null && model.getList() != null && model.getList().size() > 0) {
            mineModel = model;
            oilCardRv.setVisibility(View.VISIBLE);
            noCardTv.setVisibility(View.GONE);
            oilAdapter.setDataList(model.getList());
        } else {
            mineModel = null;
            oilCardRv.setVisibility(View.GONE);
            noCardTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetCouponsListData(CouponsListModel model) {
        // The first usable coupon is applied.
        if (model != null && model.getList() != null && model.getList().size() > 0) {
            CouponsListModel.Coupons coupon = model.getList().get(0);
            redpackageId = coupon.getId() != null ? coupon.getId() : "";
            couponTv.setText(coupon.getName() + " -" + coupon.getAmount() + "元");
        } else {
            redpackageId = "";
            couponTv.setText("暂无可用优惠券");
        }
    }

    @Override
    public void onOilPlanTime(DialogOilPlanTime time) {
        // One line per arrival: date and amount.
        StringBuilder text = new StringBuilder();
        if (time != null && time.getList() != null) {
            for (DialogOilPlanTime.PlanTime planTime : time.getList()) {
                if (text.length() > 0) {
                    text.append("\n");
                }
                text.append(planTime.getTime()).append("  ").append(planTime.getMoney()).append("元");
            }
        }
        planTimeTv.setText(text.toString());
    }

    @Override
    public void onGetRecharge(RechargeOrderModel model) {
        // Opens the checkstand only when an order number came back, passing it under the key
        // "orderNo".
        if (null != model && null != model.getOrderNo()) {
            ToastManager.showToast(context, "创建订单成功");
            Map<String, Object> params = new HashMap<>();
            params.put("orderNo", model.getOrderNo());
            UIManager.switcher(context, params, RechargeCheckStandActivity.class);
            // The applied coupon is spent: the package's coupons and arrival times are asked again.
            selectPackage(packagePos);
        }
    }

    @OnClick({R.id.sure_btn, R.id.load_fail_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // One press cannot send two orders.
                if (Utils.isFastClick()) {
                    return;
                }
                if (packages.isEmpty()) {
                    ToastManager.showToast(context, "当前无充值套餐");
                    return;
                }
                final String goodsId = packages.get(packagePos).getId();
                if (null != mineModel && null != mineModel.getList() && mineModel.getList().size() > cardPos) {
                    MineModel.MineData card = mineModel.getList().get(cardPos);
                    placeOrder(card.getId(), card.getOliCardNo(), goodsId);
                } else {
                    DialogManager.showHintDialog(context, "当前账户暂未添加油卡，是否继续下单?", new DialogManager.IOnClickListener() {
                        @Override
                        public void onConfirm() {
                            placeOrder("", "", goodsId);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                break;
            case R.id.load_fail_tv:
                // Asks for the package list again.
                loadFailTv.setVisibility(View.GONE);
                mPresenter.getRechargeListData(context, getListType());
                break;
            default:
                break;
        }
    }

    /**
     * A package order carries the monthly amount and the applied coupon; a plain recharge only the
     * card and the amount's id. Both answer through onGetRecharge.
     */
    private void placeOrder(String cardId, String cardNo, String goodsId) {
        if (isHandpick) {
            mPresenter.getRecharge(context, cardId, cardNo, goodsId);
        } else {
            mPresenter.getRechargePackage(context, cardId, cardNo, goodsId, "" + adviceMoney, redpackageId);
        }
    }
}
