/*
 * Fills the order details screen from the OrderListModel.OrderData found under the "order" extra
 * of the launching Intent. initView sets the title bar, then copies each order field into its
 * bound TextView. Amounts get 元 appended. The discount and recharge-progress rows are shown or
 * removed depending on the order's values. getStatusText turns the numeric status into its label,
 * and getLayoutRes names the layout that holds the bound ids.
 */
package com.talveza.artifact.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.mine.model.OrderListModel;

/**
 * Description: 订单详情, showing the order row passed as the "order" extra by OrderListAdapter.
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.oil_no_tv)
    TextView oilNoTv;
    @BindView(R.id.package_tv)
    TextView packageTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.preferential_money_tv)
    TextView preferentialMoneyTv;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.place_time_tv)
    TextView placeTimeTv;
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.oil_status_tv)
    TextView oilStatusTv;
    /**
     * Row holding oilStatusTv; initView shows it or removes it as a whole.
     */
    @BindView(R.id.oil_status_ll)
    LinearLayout oilStatusLl;
    @BindView(R.id.pay_way_tv)
    TextView payWayTv;
    @BindView(R.id.pay_way1_tv)
    TextView payWay1Tv;
    /**
     * Row holding preferentialMoneyTv; initView shows it or removes it as a whole.
     */
    @BindView(R.id.preferential_ll)
    LinearLayout preferentialLl;
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * Order status 0 is in progress, 1 completed.
     */
    public static String getStatusText(int status) {
        // Any value other than 1 gives 执行中, so 0 and unexpected codes such as -1 or 2 all read as
        // in progress.
        return status == 1 ? "已完成" : "执行中";
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("订单详情");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // getSerializableExtra returns null when no "order" extra was put, which the check below
        // handles.
        OrderListModel.OrderData order = (OrderListModel.OrderData) getIntent().getSerializableExtra("order");
        if (order == null) {
            // Without an order the title bar is still set up, but every field keeps the text and
            // visibility the layout gives it.
            return;
        }
        nameTv.setText(order.getName());
        oilNoTv.setText(order.getOliCardNo());
        packageTv.setText(order.getGoodsName());
        // Each amount is shown as its string form followed by 元, e.g. a total of 100.00 reads
        // 100.00元.
        totalMoneyTv.setText(order.getTotalMoney() + "元");
        // The discount row shows only when something (discount or coupon) was taken off the order.
        if (!StringUtils.isEmpty(order.getPreferentialMoney()) && Double.parseDouble(order.getPreferentialMoney()) > 0) {
            // E.g. a discount of "5" shows this row as -5元, while "0" or "0.00" parses to 0 and
            // removes the row.
            preferentialLl.setVisibility(View.VISIBLE);
            preferentialMoneyTv.setText("-" + order.getPreferentialMoney() + "元");
        } else {
            // GONE rather than INVISIBLE, so the hidden row leaves no blank gap.
            preferentialLl.setVisibility(View.GONE);
        }
        payMoneyTv.setText(order.getPayMoney() + "元");
        orderNoTv.setText(order.getOrderNo());
        placeTimeTv.setText(order.getPlaceTime());
        payTimeTv.setText(order.getPayTime());
        statusTv.setText(getStatusText(order.getStatus()));
        // The recharge progress shows only when the server reports one.
        if (!StringUtils.isEmpty(order.getOilStatus())) {
            oilStatusLl.setVisibility(View.VISIBLE);
            oilStatusTv.setText(order.getOilStatus());
        } else {
            oilStatusLl.setVisibility(View.GONE);
        }
        // The pay way is shown in the order summary and again next to the amount paid.
        payWayTv.setText(order.getPayWay());
        payWay1Tv.setText(order.getPayWay());
    }

    @Override
    protected int getLayoutRes() {
        // Layout that must contain every id named in the @BindView fields above.
        return R.layout.activity_order_details;
    }
}
