package com.talveza.artifact.common.base;

/**
 * A BaseFragActivity with a presenter: mPresenter = setPresenter() before initView, detached on
 * destroy.
 */
public abstract class BasePresenterFragActivity<P extends BasePresenter> extends BaseFragActivity {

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
