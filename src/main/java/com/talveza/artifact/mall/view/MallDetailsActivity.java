/*
 * Shows a titled page with a back arrow and writes the launching intent's "id" extra into one text
 * view.
 */
package com.talveza.artifact.mall.view;

import android.widget.TextView;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;

/**
 * 商品详情: shows the goods id the mall list passes in the "id" extra.
 */
public class MallDetailsActivity extends BaseActivity {

    @BindView(R.id.goods_id_tv)
    TextView goodsIdTv;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mall_details;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("商品详情");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // A missing extra gives null, which setText shows as empty text.
        goodsIdTv.setText(getIntent().getStringExtra("id"));
    }
}
