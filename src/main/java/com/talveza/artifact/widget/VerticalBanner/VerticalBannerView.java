/*
 * Vertical ticker built from two row views made by the adapter, named current and next, which swap
 * roles after every slide. setAdapter resets everything and fills current with row 0, and start
 * schedules the flip runnable when there are at least two rows. showNext moves to the next row and
 * animates both views by the banner's height. Its end action swaps the views and schedules the
 * following flip. stop cancels the pending flip and any running slide, and attaching to or
 * detaching from the window calls start or stop.
 */
package com.talveza.artifact.widget.VerticalBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A vertical ticker: shows the adapter's rows one after another, each for GAP ms; the next row
 * slides in from below while the current one leaves at the top. One row stays still.
 */
public class VerticalBannerView extends FrameLayout {

    /**
     * Counted from the end of one slide to the start of the next, so a full cycle takes GAP +
     * ANIM, 3500 ms.
     */
    private static final long GAP = 3000;
    private static final long ANIM = 500;

    private BaseBannerAdapter adapter;
    private View current;
    private View next;
    /**
     * Index of the adapter row that current shows once a slide has finished.
     */
    private int position;
    /**
     * True from start until stop; it stops a second start from scheduling flips twice.
     */
    private boolean running;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BaseBannerAdapter adapter) {
        // Stopped first so a pending flip or slide cannot act on the old row views.
        stop();
        removeAllViews();
        this.adapter = adapter;
        position = 0;
        // With no adapter or no rows the banner stays empty, and start does nothing.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        current = adapter.getView(this);
        // Only these two views are ever created; every later row reuses them through setItem.
        next = adapter.getView(this);
        adapter.setItem(current, adapter.getItem(0));
        addView(current, rowParams());
        addView(next, rowParams());
        // INVISIBLE keeps the row measured and laid out, ready to slide in.
        next.setVisibility(View.INVISIBLE);
        // With a single row start returns at once, so that row stays still.
        start();
    }

    private LayoutParams rowParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
    }

    public void start() {
        if (running || adapter == null || adapter.getCount() < 2) {
            return;
        }
        running = true;
        postDelayed(flip, GAP);
    }

    public void stop() {
        running = false;
        removeCallbacks(flip);
        if (current != null) {
            // A cancelled slide skips its end action, so put both rows back in place here.
            current.animate().cancel();
            next.animate().cancel();
            current.setTranslationY(0);
            next.setTranslationY(0);
            next.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressWarnings("unchecked")
    private void showNext() {
        if (!running) {
            return;
        }
        // E.g. with 3 rows the index runs 0, 1, 2, 0 and so on.
        position = (position + 1) % adapter.getCount();
        adapter.setItem(next, adapter.getItem(position));
        // The banner's current height: next starts just below the visible area and current ends
        // just above it.
        int height = getHeight();
        next.setTranslationY(height);
        next.setVisibility(View.VISIBLE);
        current.animate().translationY(-height).setDuration(ANIM).start();
        next.animate().translationY(0).setDuration(ANIM).withEndAction(new Runnable() {
            @Override
            public void run() {
                View gone = current;
                current = next;
                next = gone;
                // The view that slid out is hidden and reset, ready to be filled as the next row.
                next.setVisibility(View.INVISIBLE);
                next.setTranslationY(0);
                // The next flip is scheduled only while still running.
                if (running) {
                    postDelayed(flip, GAP);
                }
            }
        }).start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes flipping on re-attach; start ignores the call when already running or with fewer
        // than two rows.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so no flip or slide runs while the view is off the window.
        stop();
        super.onDetachedFromWindow();
    }
}
