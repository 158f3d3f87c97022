package com.talveza.artifact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talveza.artifact.R;

/**
 * Bottom tab bar of the main screen: home, recharge, find and mine (indexes 0 to 3), each an icon
 * over a text. The selected tab uses the selected colours. A tap on a tab other than home first
 * asks FragmentIndicatorInterface.hasLogin(); without a login it calls goLogin() and keeps the
 * current tab.
 */
public class FragmentIndicator extends LinearLayout {

    public interface FragmentIndicatorInterface {
        boolean hasLogin();

        void goLogin();
    }

    public interface OnIndicateListener {
        void onIndicate(View v, int which);
    }

    private static final int[] TEXTS = {R.string.widget_tab_home, R.string.widget_tab_recharge,
            R.string.widget_tab_find, R.string.widget_tab_mine};
    private static final int[] ICONS = {R.drawable.widget_tab_home, R.drawable.widget_tab_recharge,
            R.drawable.widget_tab_find, R.drawable.widget_tab_mine};

    private final View[] tabs = new View[TEXTS.length];
    private FragmentIndicatorInterface fragmentIndicatorInterface;
    private OnIndicateListener onIndicateListener;

    public FragmentIndicator(Context context) {
        super(context);
        init();
    }

    public FragmentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.widget_tab_bg));
        for (int i = 0; i < TEXTS.length; i++) {
            tabs[i] = createTab(i);
            addView(tabs[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setIndicator(0);
    }

    private View createTab(final int which) {
        Context context = getContext();
        int pad = dp(5);

        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, pad, 0, pad);

        ImageView icon = new ImageView(context);
        icon.setImageResource(ICONS[which]);
        tab.addView(icon, new LayoutParams(dp(24), dp(24)));

        TextView text = new TextView(context);
        text.setText(TEXTS[which]);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        text.setTextColor(ContextCompat.getColorStateList(context, R.color.widget_tab_text));
        text.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(2);
        tab.addView(text, textParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBottomLy(which);
            }
        });
        return tab;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setFragmentIndicatorInterface(FragmentIndicatorInterface fragmentIndicatorInterface) {
        this.fragmentIndicatorInterface = fragmentIndicatorInterface;
    }

    public void setOnIndicateListener(OnIndicateListener onIndicateListener) {
        this.onIndicateListener = onIndicateListener;
    }

    /**
     * Only changes which tab looks selected; an index outside 0 to 3 is ignored.
     */
    public void setIndicator(int which) {
        if (which < 0 || which >= tabs.length) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            // setSelected reaches the icon and the text, whose drawables and colours follow it.
            tabs[i].setSelected(i == which);
        }
    }

    /**
     * Acts as a tap on tab which: login check, selected look, then the listener.
     */
    public void clickBottomLy(int which) {
        if (which < 0 || which >= tabs.length) {
            return;
        }
        if (which != 0 && fragmentIndicatorInterface != null && !fragmentIndicatorInterface.hasLogin()) {
            fragmentIndicatorInterface.goLogin();
            return;
        }
        setIndicator(which);
        if (onIndicateListener != null) {
            onIndicateListener.onIndicate(tabs[which], which);
        }
    }
}
