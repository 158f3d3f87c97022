package com.talveza.artifact.common.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talveza.artifact.common.manager.AppLoadingManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments with a presenter. The view is the layout getLayoutRes() with its
 * ButterKnife views bound; when enableLoading() it lies in a frame that also holds the
 * loadingManager's failure view. initView() runs once the view exists.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends Fragment {

    /** The host activity. */
    protected FragmentActivity context;
    protected Resources rs;
    protected P mPresenter;
    /** The failure view's manager, or null when enableLoading() is false. */
    protected AppLoadingManager loadingManager;

    private Unbinder unbinder;

    protected abstract P setPresenter();

    protected abstract int getLayoutRes();

    /**
     * Whether the view gets a failure view, driven by loadingManager.
     */
    protected boolean enableLoading() {
        return false;
    }

    /**
     * Sets up the fragment; the views are bound and mPresenter is set.
     */
    protected void initView() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = getActivity();
        this.rs = context.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = setPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        if (enableLoading()) {
            FrameLayout frame = new FrameLayout(context);
            if (view.getLayoutParams() != null) {
                frame.setLayoutParams(view.getLayoutParams());
            }
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingManager = new AppLoadingManager(frame);
            view = frame;
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
