/*
 * Sets the title and back icon over its layout; no data is loaded here.
 */
package com.talveza.artifact.mine.view;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;

/**
 * Description: 收货地址
 */
public class AddressListActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("收货地址");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_address_list;
    }
}
