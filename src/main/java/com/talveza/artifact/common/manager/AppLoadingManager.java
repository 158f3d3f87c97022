package com.talveza.artifact.common.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talveza.artifact.R;

/**
 * The network failure view of a fragment: it lies over the fragment's content, hidden until
 * networkFail, and offers a retry.
 */
public class AppLoadingManager {

    /** The retry of a failed load. */
    public interface IOnClickListener {
        void onConfirm();
    }

    private final View failView;
    private final View retryBtn;

    /**
     * Adds the (hidden) failure view on top of parent, which holds the fragment's content.
     */
    public AppLoadingManager(ViewGroup parent) {
        failView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_fail, parent, false);
        failView.setVisibility(View.GONE);
        parent.addView(failView);
        retryBtn = failView.findViewById(R.id.loading_retry_btn);
    }

    /**
     * The data arrived: hides the failure view.
     */
    public void networkSuccess() {
        failView.setVisibility(View.GONE);
    }

    /**
     * The load failed: shows the failure view; its retry button hides it and calls listener.
     */
    public void networkFail(final IOnClickListener listener) {
        failView.setVisibility(View.VISIBLE);
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }
}
