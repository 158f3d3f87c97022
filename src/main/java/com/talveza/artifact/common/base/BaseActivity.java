package com.talveza.artifact.common.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.talveza.artifact.R;
import com.talveza.artifact.common.manager.TitleManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens. onCreate sets the layout getLayoutRes(), binds the ButterKnife views, sets
 * up the status bar (when enabledImmersionBar()), EventBus (when enableEventBus()) and the title
 * bar (when the layout includes @layout/layout_title_bar), then calls initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    /** The title bar, or null when the layout has none. */
    protected TitleManager titleManager;
    /** The status bar, or null when enabledImmersionBar() is false. */
    protected ImmersionBar mImmersionBar;

    private Unbinder unbinder;
    private final List<EditText> watchedEditTexts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutRes());
        unbinder = ButterKnife.bind(this);
        if (enabledImmersionBar()) {
            // A white status bar with dark icons above the content; screens may restyle it.
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .init();
        }
        if (enableEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (findViewById(R.id.title_bar) != null) {
            titleManager = new TitleManager(this);
        }
        onBeforeInitView();
        initView();
    }

    /**
     * Runs right before initView (the presenter bases create their presenter here).
     */
    void onBeforeInitView() {
    }

    protected abstract int getLayoutRes();

    /**
     * Sets up the screen. The title bar is ready before this is called.
     */
    protected void initView() {
    }

    /**
     * Whether onCreate styles the status bar and sets mImmersionBar.
     */
    protected boolean enabledImmersionBar() {
        return true;
    }

    /**
     * Whether the screen is registered on EventBus from onCreate to onDestroy.
     */
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * Watches the given fields: onInputEmptyChanged is called now and after every change.
     */
    protected void watchEditText(EditText... editTexts) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkWatchedEditTexts();
            }
        };
        for (EditText editText : editTexts) {
            watchedEditTexts.add(editText);
            editText.addTextChangedListener(watcher);
        }
        checkWatchedEditTexts();
    }

    private void checkWatchedEditTexts() {
        boolean allFilled = true;
        for (EditText editText : watchedEditTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                allFilled = false;
                break;
            }
        }
        onInputEmptyChanged(allFilled);
    }

    /**
     * Called by watchEditText with true when every watched field holds text and false when any is
     * empty (screens pass it to their button's setEnabled).
     */
    protected void onInputEmptyChanged(boolean notEmpty) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
