package com.talveza.artifact.common.base;

/**
 * A BaseActivity with a presenter: mPresenter = setPresenter() before initView, detached on
 * destroy.
 */
public abstract class BasePresenterActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    public abstract P setPresenter();

    @Override
    void onBeforeInitView() {
        mPresenter = setPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
