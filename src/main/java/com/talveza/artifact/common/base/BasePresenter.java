package com.talveza.artifact.common.base;

import android.content.Context;

/**
 * Base of the presenters. The screen that owns a presenter calls detachView when it is destroyed.
 */
public abstract class BasePresenter {

    protected Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    /**
     * Drops the presenter's reference to its view.
     */
    protected abstract void detachView();
}
