package com.talveza.artifact.widget;

import android.content.Context;
import android.widget.Button;

import com.talveza.artifact.R;

/**
 * Locks a "get code" button for a countdown: the button is disabled and shows the seconds left,
 * then is enabled again. type 1 ends with the "get again" text; other types restore the text the
 * button had before.
 */
public class CountDownButton {

    private final Context context;
    private final Button button;
    private final int type;
    private final CharSequence originalText;
    private final CustomCountDownTimer timer;

    public CountDownButton(long total, long step, Context context, Button button, int type) {
        this.context = context;
        this.button = button;
        this.type = type;
        this.originalText = button.getText();
        this.timer = new CustomCountDownTimer(total, step, 0) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownButton.this.button.setText(CountDownButton.this.context.getString(
                        R.string.widget_count_down_tick, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                finishCount();
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }

    private void finishCount() {
        if (type == 1) {
            button.setText(context.getString(R.string.widget_count_down_again));
        } else {
            button.setText(originalText);
        }
        button.setEnabled(true);
    }
}
