/*
 * Shows a fixed layout with no bound views and no network work. Its only setup is status bar
 * styling.
 */
package com.talveza.artifact.kl;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseFragActivity;

public class NewRegistActivity extends BaseFragActivity {


    @Override
    protected void initView() {
        // The status bar becomes transparent with dark icons, and content is laid out without
        // system-window padding.
        setTransactionToolbar(true);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_new_regist;
    }

    /**
     * 设置状态栏颜色是否透明
     */
    private void setTransactionToolbar(boolean isTranslucent) {
        // The only caller passes true, so here only the first branch runs; the white-bar branch is
        // reached only if initView passes false.
        if (isTranslucent) {
            mImmersionBar
                    //透明状态栏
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
}
