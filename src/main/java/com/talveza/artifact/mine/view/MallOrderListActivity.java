/*
 * Sets the title and back icon over its layout and loads nothing else.
 */
package com.talveza.artifact.mine.view;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;

/**
 * Description: 商城订单
 */
public class MallOrderListActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("商城订单");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mall_order_list;
    }
}
