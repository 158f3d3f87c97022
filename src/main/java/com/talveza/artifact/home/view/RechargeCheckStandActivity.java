package com.talveza.artifact.home.view;

import android.widget.TextView;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;

/**
 * 收银台: shows the number of the order just created, which arrives in the "orderNo" extra.
 */
public class RechargeCheckStandActivity extends BaseActivity {

    @BindView(R.id.order_no_tv)
    TextView orderNoTv;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge_check_stand;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("收银台");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        orderNoTv.setText(getIntent().getStringExtra("orderNo"));
    }
}
