package com.talveza.artifact.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown of total ms in steps of step ms. onTick gets the ms left, first right after start
 * (plus the start delay), then once per step; onFinish runs when nothing is left. Ticks are posted
 * on the main looper. start() always counts from the full total again, also after cancel().
 */
public abstract class CustomCountDownTimer {

    private final long total;
    private final long step;
    private final long startDelay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            handler.postDelayed(this, Math.min(step, left));
        }
    };

    /**
     * @param total      length of the countdown in ms
     * @param step       ms between two ticks
     * @param startDelay ms to wait after start() before the countdown begins
     */
    public CustomCountDownTimer(long total, long step, long startDelay) {
        this.total = total;
        this.step = step;
        this.startDelay = startDelay;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * Starts from the full total; a countdown already running is dropped first.
     */
    public void start() {
        handler.removeCallbacks(tick);
        stopTime = SystemClock.elapsedRealtime() + startDelay + total;
        handler.postDelayed(tick, startDelay);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
