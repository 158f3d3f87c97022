package com.talveza.artifact.mall.view;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;

/**
 * 办理油卡: a titled screen with a back arrow; its callers pass nothing.
 */
public class OilCardForActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oil_card_for;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("办理油卡");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
    }
}
